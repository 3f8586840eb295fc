/*
 * Helpers for CommonApi: a multipart builder for uploads, a gallery insert for images, and
 * saveFile, which streams a response body to disk and reports DownloadState progress.
 */
package com.leaf.game.edh.api

import android.provider.MediaStore
import com.leaf.composelib.ComposeLibApp
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

val commonService: CommonApi by lazy { apiFactory.create(CommonApi::class.java) }

/**
 * @param fieldName 字段名 后端一般要求不一致
 */
fun File.xUploadBody(fieldName: String = "iFile"): MultipartBody {
    val body = asRequestBody()
    return MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        // The file's own name becomes the part's filename.
        addFormDataPart(fieldName, name, body)
    }.build()
}

/**
 * 保存图片
 */
fun File.systemNotify() {
    try {
        // Failures such as a missing file are printed, not thrown.
        MediaStore.Images.Media.insertImage(
            ComposeLibApp.instance.contentResolver,
            absolutePath,
            name,
            null
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A separate JVM name avoids a clash with the extension, which compiles to the same static
 * signature.
 */
@JvmName("systemNotifyOf")
fun systemNotify(file: File) = file.systemNotify()

/**
 * 保存文件
 */
fun ResponseBody.saveFile(savePath: String): Flow<DownloadState> = flow {
    // flowOn runs this whole block on the IO dispatcher, while the collector keeps its own
    // context.
    emit(DownloadState.Downloading(0))
    try {
        val file = File(savePath)
        byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val totalBytes = contentLength()
                var bytesCopied: Long = 0
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytes = input.read(buffer)
                var lastProgress = 0
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    bytes = input.read(buffer)
                    // Example: 1000 bytes total and 350 copied gives 35; only multiples of 35 are
                    // sent, so 100 never is and Finished marks the end. A zero length throws
                    // ArithmeticException, caught as Failed.
                    val progress = (bytesCopied * 100 / totalBytes).toInt()
                    if (progress % 35 == 0) {
                        // 同一进度只发送一次
                        if (lastProgress == progress) continue
                        emit(DownloadState.Downloading(progress))
                    }
                    // The next read already happened above, so skipping a repeat cannot stall the
                    // loop.
                    lastProgress = progress
                }
            }
        }
        emit(DownloadState.Finished)
    } catch (e: Exception) {
        emit(DownloadState.Failed(e))
    }
}.flowOn(Dispatchers.IO)
    .distinctUntilChanged()
