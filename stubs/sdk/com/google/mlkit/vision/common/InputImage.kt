// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), whose native detectors run only on a
// phone: only what the app calls. Holds the image's luminance for the zxing-based BarcodeScanner stand-in.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.media.Image
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource

class InputImage private constructor(val source: LuminanceSource) {
    companion object {
        /** QR codes read in any orientation, so the rotation is not applied. */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return InputImage(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
        }

        /** A YUV camera image: its Y plane is the luminance. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            // rotationDegrees is ignored here, unlike ML Kit, which uses it to turn the camera
            // image upright before detection.
            val y = image.planes[0]
            val data = ByteArray(y.buffer.remaining()).also { y.buffer.duplicate().get(it) }
            return InputImage(PlanarYUVLuminanceSource(data, y.rowStride, data.size / y.rowStride,
                0, 0, image.width, image.height, false))
        }
    }
}
