/*
 * Decodes barcodes and QR codes from camera frames and bitmaps. The camera path runs through
 * QRCodeAnalyzer, which turns each ImageProxy into a JPEG-backed Bitmap and hands it to ML Kit;
 * the scan result reaches the caller's callback asynchronously. Two ZXing readers offer
 * synchronous alternatives that return the decoded text or null. One feeds a desaturated ARGB
 * bitmap to ZXing, and the other feeds a luma-only byte plane computed from the pixels; both share
 * qrFormatSupportList as their format hint.
 */
package com.leaf.game.edh.other.scan

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * CameraX analyzer that forwards only successful ML Kit reads to onQrCodeScanned; failures and
 * frames without a barcode produce no call.
 */
class QRCodeAnalyzer(private val onQrCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError", "UnsafeExperimentalUsageError")
    override fun analyze(image: ImageProxy) {
        // imageProxyToBitmap closes the proxy itself, so the frame must not be touched after this
        // line.
        val bitmap = imageProxyToBitmap(image)
        if (bitmap != null) bitmap.readBarCodeMl(onSucceed = { qrtext ->
            onQrCodeScanned(qrtext)
        })
    }

    /**
     * Rewinding first makes the copy cover the whole buffer from position 0 up to its limit,
     * whatever an earlier read left behind.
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

/**
 * Passed as the POSSIBLE_FORMATS hint to both ZXing readers below, so the readers only try these
 * symbologies.
 */
val qrFormatSupportList = listOf(
    BarcodeFormat.QR_CODE,
    BarcodeFormat.UPC_EAN_EXTENSION,
    BarcodeFormat.UPC_A,
    BarcodeFormat.UPC_E,
    BarcodeFormat.EAN_13,
    BarcodeFormat.EAN_8,
    BarcodeFormat.CODABAR,
    BarcodeFormat.CODE_39,
    BarcodeFormat.CODE_93,
    BarcodeFormat.CODE_128,
    BarcodeFormat.AZTEC,
    BarcodeFormat.PDF_417,
    BarcodeFormat.DATA_MATRIX,
    BarcodeFormat.MAXICODE,
    BarcodeFormat.ITF,
    BarcodeFormat.RSS_14,
    BarcodeFormat.RSS_EXPANDED
)

/**
 * 解析图片二维码
 */
fun Bitmap.readQrText(): String? {
    // Works on a desaturated copy; the receiver bitmap itself is left unchanged.
    val bitmap = this.convertColorIntoBlackAndWhiteImage()
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val source = RGBLuminanceSource(width, height, pixels)
    val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
    // Stays null when decode throws, including ZXing's NotFoundException when no code is found,
    // which the generic catch absorbs.
    var result: String? = null
    try {
        result =
            MultiFormatReader().apply {
                setHints(
                    mapOf(
                        DecodeHintType.POSSIBLE_FORMATS to qrFormatSupportList,
                        DecodeHintType.CHARACTER_SET to StandardCharsets.UTF_8.name(),
                    )
                )
            }.decode(
                binaryBitmap,
            ).text
    } catch (e: FormatException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * 读取二维码2
 */
fun Bitmap.readQrSecondText(): String? {
    // Only a width*height luma plane is built, which is all PlanarYUVLuminanceSource reads; the
    // final false means the image is not mirrored horizontally.
    val yuv = convertBitmapToYUV(this)
    val source =
        PlanarYUVLuminanceSource(yuv, this.width, this.height, 0, 0, this.width, this.height, false)
    val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
    var result: String?
    try {
        val multiFormatReader = MultiFormatReader()
        multiFormatReader.setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to qrFormatSupportList,
                DecodeHintType.CHARACTER_SET to StandardCharsets.UTF_8.name(),
            )
        )
        val read = multiFormatReader.decode(binaryBitmap)
        result = read.text
    } catch (e: FormatException) {
        result = null
        e.printStackTrace()
    } catch (e: Exception) {
        result = null
        e.printStackTrace()
    }
    return result
}

/**
 * Fills only the Y (luma) bytes using BT.601 studio-range weights; for example, white
 * (255,255,255) gives 255*0.859+16 ≈ 235 and black gives 16.
 */
private fun populateYUVLuminanceFromRGB(rgb: IntArray, yuv420sp: ByteArray, width: Int, height: Int) {
    val frameSize = width * height

    var i = 0
    while (i < frameSize) {
        val pix = rgb[i]
        // Shifts and masks pull the red, green and blue bytes out of the packed ARGB int; alpha is
        // ignored.
        val r = pix shr 16 and 0xFF
        val g = pix shr 8 and 0xFF
        val b = pix and 0xFF

        // Use the YUV offset
        yuv420sp[i] =
            ((r * 0.257f + g * 0.504f + b * 0.098f + 16).toInt() and 0xFF).toByte()

        i++
    }
}

fun convertBitmapToYUV(image: Bitmap): ByteArray {
    val argb = IntArray(image.width * image.height)
    // Sized for luma only, one byte per pixel, with no chroma bytes after it.
    val yuv = ByteArray(image.width * image.height)

    image.getPixels(argb, 0, image.width, 0, 0, image.width, image.height)
    populateYUVLuminanceFromRGB(argb, yuv, image.width, image.height)
    return yuv
}

/**
 * 将彩色图转换位黑白图
 */
private fun Bitmap.convertColorIntoBlackAndWhiteImage(): Bitmap {
    val colorMatrix = ColorMatrix().apply {
        //设置饱和度,如果设置为0,则生成黑白图,如果设置为1则与原图一致
        setSaturation(0f)
    }

    //通过ColorMatrix生成颜色过滤器
    val colorMatrixProcessor = ColorMatrixColorFilter(colorMatrix)

    // A mutable ARGB_8888 copy is needed because Canvas can only draw into a mutable bitmap.
    val bitmapCopy = copy(Bitmap.Config.ARGB_8888, true)

    val paint = Paint()
    val canvas = Canvas(bitmapCopy)

    //将颜色过滤器设置到画笔,目标是将彩色相片转为黑白
    paint.colorFilter = colorMatrixProcessor
    //生成黑白底片
    canvas.drawBitmap(bitmapCopy, 0f, 0f, paint)

    return bitmapCopy
}

/**
 * bitmap转[ByteArray]
 */
fun Bitmap.toByteArray(): ByteArray =
    ByteArrayOutputStream().use { outputStream ->
        compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        outputStream.toByteArray()
    }

/**
 * imageProxy转换为Bitmap
 */
fun imageProxyToBitmap(imageProxy: ImageProxy, rotationDegrees: Int = 0): Bitmap {
    // Assumes a three-plane YUV frame and copies each plane's bytes from its current position to
    // its limit.
    val yBuffer = imageProxy.planes[0].buffer
    val uBuffer = imageProxy.planes[1].buffer
    val vBuffer = imageProxy.planes[2].buffer

    val ySize = yBuffer.remaining()
    val uSize = uBuffer.remaining()
    val vSize = vBuffer.remaining()

    val nv21 = ByteArray(ySize + uSize + vSize)

    //U and V are swapped
    yBuffer.get(nv21, 0, ySize)
    // Writing V before U matches the VU ordering that NV21 expects after the Y plane.
    vBuffer.get(nv21, ySize, vSize)
    uBuffer.get(nv21, ySize + vSize, uSize)

    val yuvImage = YuvImage(nv21, ImageFormat.NV21, imageProxy.width, imageProxy.height, null)
    val out = ByteArrayOutputStream(nv21.size)

    // Round-trips through JPEG at quality 90 because YuvImage offers no direct Bitmap conversion.
    yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 90, out)

    var imageBytes = out.toByteArray()

    var bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

    // The default of 0 skips the rotation step and returns the decoded bitmap as-is.
    if(rotationDegrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Closing releases the frame so CameraX can deliver the next one; this must come after every
    // plane read.
    imageProxy.close()

    return bitmap
}

/**
 * 使用Google Ml读取二维码
 */
fun ImageProxy.readBarCodeMl(
    onFail: () -> Unit = {},
    onSucceed: (value: String) -> Unit = {}
) {
    // A missing media image reports onFail and returns before any scanner is created; the frame's
    // own rotation is passed to ML Kit.
    val inputImage = InputImage.fromMediaImage(image ?: run { onFail(); return }, imageInfo.rotationDegrees)
    val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()

    val barcodeScanner = BarcodeScanning.getClient(options)
    // Runs asynchronously and only the first barcode is used. An empty list calls neither
    // callback, an empty rawValue calls onFail, and the scanner client is closed when the task
    // completes either way.
    barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.let { barcode ->
                    if (barcode.rawValue.xTextEmpty) {
                        onFail()
                        return@addOnSuccessListener
                    }
                    barcode.rawValue.sText.let(onSucceed)
                }
            }
            .addOnFailureListener {
                onFail()
            }
            .addOnCompleteListener {
                barcodeScanner.close()
            }

}

/**
 * 使用Google Ml读取二维码
 * @receiver Bitmap
 */
fun Bitmap.readBarCodeMl(
    onFail: () -> Unit = {},
    onSucceed: (value: String) -> Unit = {}
) {
    // Rotation 0 makes ML Kit read the bitmap in its current orientation; the callbacks follow the
    // same rules as the ImageProxy variant above.
    val inputImage = InputImage.fromBitmap(this, 0)
    val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()

    val barcodeScanner = BarcodeScanning.getClient(options)
    barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.let { barcode ->
                    if (barcode.rawValue.xTextEmpty) {
                        onFail()
                        return@addOnSuccessListener
                    }

                    barcode.rawValue.sText.let(onSucceed)
                }
            }
            .addOnFailureListener {
                onFail()
            }
            .addOnCompleteListener {
                barcodeScanner.close()
            }

}
