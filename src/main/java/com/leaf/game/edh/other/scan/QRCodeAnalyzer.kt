package com.leaf.game.edh.other.scan

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

class QRCodeAnalyzer(private val onQrCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    override fun analyze(image: ImageProxy) {
        // Frames that convert to null are skipped without scanning.
        val bitmap = imageProxyToBitmap(image)
        if (bitmap != null) bitmap.readBarCodeMl(callback = { qrtext ->
            onQrCodeScanned(qrtext)
        })
    }

    /**
     * Copies from position zero to the limit, so earlier reads do not shorten the result.
     */
    private fun ByteBuffer.toByteArray(): ByteArray {
        rewind() // Rewind the buffer to zero
        val data = ByteArray(remaining())
        get(data) // Copy the buffer into a byte array
        return data // Return the byte array
    }


    private val supportedImageFormats: List<Int> = listOf(
        ImageFormat.YUV_420_888,
        ImageFormat.YUV_422_888,
        ImageFormat.YUV_444_888
    )
}
