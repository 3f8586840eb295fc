/*
 * Plugs into the picture picker as its compression step. The picker hands over the picked URIs and
 * gets one answer back for each URI.
 */
package com.leaf.game.edh.other.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * Compresses each picked image to a JPEG in the cache folder. An image that can't be read is
 * answered with no compressed path, so the picker keeps the original.
 */
class AppCompressEngine private constructor() : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri ->
            val out = runCatching {
                // A null stream, an image that can't be decoded, or any thrown error all end as a
                // null path.
                val bitmap = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
                    ?: return@runCatching null
                // nanoTime keeps apart the file names of images compressed in one call.
                File(context.cacheDir, "compress_${System.nanoTime()}.jpg").also { f ->
                    f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                }.absolutePath
            }.getOrNull()
            // Answers every source URI, keyed by its string, in source order.
            call?.onCallback(uri.toString(), out)
        }
    }

    companion object {
        fun createEngine() = AppCompressEngine()
    }
}
