/*
 * Provides YuvImage's JPEG encoding under Robolectric. Robolectric calls this static
 * @Implementation in place of the native method. It converts every pixel of an NV21 buffer to RGB
 * in a BufferedImage, then has ImageIO's JPEG writer encode the image into the caller's stream. It
 * always reports success.
 */
package com.leaf.game.edh.kit

import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.OutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

/**
 * Robolectric's native graphics runtime has no YuvImage natives (compressToJpeg writes nothing), so this
 * shadow encodes an NV21 frame as the platform does: YUV (BT.601) → RGB → JPEG at the given quality.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeCompressToJpeg(yuv: ByteArray, format: Int, width: Int, height: Int, offsets: IntArray,
                                 strides: IntArray, quality: Int, stream: OutputStream, storage: ByteArray): Boolean {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            for (row in 0 until height) for (col in 0 until width) {
                // The byte is masked to 0..255 because Kotlin bytes are signed, then shifted by 16
                // and scaled. Y 16 gives 0, and Y 235 gives 1.164 × 219 ≈ 254.9.
                val y = 1.164f * ((yuv[offsets[0] + row * strides[0] + col].toInt() and 0xFF) - 16)
                // NV21 stores one interleaved V,U pair per 2×2 block. The pixel at col 5, row 3
                // reads offsets[1] + 1 × strides[1] + 4.
                val vu = offsets[1] + row / 2 * strides[1] + col / 2 * 2
                val v = (yuv[vu].toInt() and 0xFF) - 128
                val u = (yuv[vu + 1].toInt() and 0xFF) - 128
                // Truncates and clamps each channel, so an overshoot such as 300 becomes 255 and
                // −20 becomes 0.
                fun c(f: Float) = f.toInt().coerceIn(0, 255)
                // Packs red into bits 16–23, green into 8–15 and blue into 0–7, the layout
                // TYPE_INT_RGB expects.
                image.setRGB(col, row, c(y + 1.596f * v) shl 16 or (c(y - 0.813f * v - 0.391f * u) shl 8) or c(y + 2.018f * u))
            }
            val writer = ImageIO.getImageWritersByFormatName("jpeg").next()
            // Explicit mode is needed for the quality to take effect. The 0–100 quality maps to
            // ImageIO's 0–1 scale, so 80 becomes 0.8.
            val param = writer.defaultWriteParam.apply { compressionMode = ImageWriteParam.MODE_EXPLICIT; compressionQuality = quality / 100f }
            // Closing the image output stream through use flushes the encoded JPEG into the
            // caller's stream.
            ImageIO.createImageOutputStream(stream).use { writer.output = it; writer.write(null, IIOImage(image, null, null), param) }
            writer.dispose()
            return true
        }
    }
}
