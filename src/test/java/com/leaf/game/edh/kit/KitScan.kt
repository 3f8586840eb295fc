/*
 * Feeds a frame to the scan screen's QR analyzer the way CameraX would. bindByScan grants the
 * camera permission and makes CameraX's provider block on a camera that never arrives. It then
 * opens the scan screen, calls scan and steps through member, 下一步 and 同意. scan builds the frame
 * with frame, finds the analyzer by reflection with analyzer, and runs analyze. The scan screen
 * must already be composed before scan is called, or the analyzer lookup throws.
 */
package com.leaf.game.edh.kit

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ExperimentalCameraProviderConfiguration
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.CountDownLatch
import androidx.compose.ui.platform.findViewTreeCompositionContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.ui.home.HomeScreenQrScanAction
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/**
 * The camera's side of a scan: finds the QRCodeAnalyzer that the scan screen's ScanCameraView gave
 * its ImageAnalysis, and hands it a YUV_420_888 frame that shows a QR code, as CameraX would.
 */
@OptIn(ExperimentalCameraProviderConfiguration::class)
object KitScan {
    /** Home scan → a frame showing the kit's code → the member → 下一步 → 同意 on the safety notice. */
    fun bindByScan(app: AppDriver, kitNo: String, relation: String) {
        // The camera permission lets the scan screen go on to set up its ImageAnalysis.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The device has no camera: CameraX waits for one that never comes up, frames come from here.
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> CountDownLatch(1).await(); error("no camera") }
            .setDeviceSurfaceManagerProvider { _, _, _ -> error("no camera") }
            .setUseCaseConfigFactoryProvider { error("no camera") }.build())
        // Opens the scan screen and waits for its title, so the composition holds the
        // ImageAnalysis before scan looks for it.
        app.main.onActivity { HomeScreenQrScanAction() }
        app.waitText("扫码绑定套件")
        app.main.onActivity { scan(it, kitNo) }
        app.tapText(relation)
        app.tapText("下一步")
        app.tapText("同意")
    }

    /**
     * The frame and the analyzer are found on the calling thread. analyze then runs on a new
     * thread that is joined, and any throwable from it is rethrown here so the test fails with it.
     */
    fun scan(activity: Activity, text: String) {
        val frame = frame(text)
        val analyzer = analyzer(activity)
        var failure: Throwable? = null
        Thread { try { analyzer.analyze(frame) } catch (t: Throwable) { failure = t } }.apply { start(); join() }
        failure?.let { throw it }
    }

    /**
     * Follows the content view's composition context to its known compositions. From there it goes
     * through each slot table's slots to the first remembered ImageAnalysis, then to the analyzer
     * subscribed to it. The names are private fields, so if one is not found, field throws with
     * that name.
     */
    fun analyzer(activity: Activity): ImageAnalysis.Analyzer {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val compositions = field(root.findViewTreeCompositionContext()!!, "_knownCompositions") as List<*>
        // first() throws when no composition remembers an ImageAnalysis, that is, when the scan
        // screen is not composed.
        val analysis = compositions.flatMap { (field(field(it!!, "slotTable"), "slots") as Array<*>).asList() }
            .filterIsInstance<ImageAnalysis>().first()
        return field(analysis, "mSubscribedAnalyzer") as ImageAnalysis.Analyzer
    }

    /**
     * Looks the field up on the object's class and then on each superclass, opens access and reads
     * it. When no class in the chain declares it, it throws naming the class.
     */
    private fun field(o: Any?, name: String): Any? {
        var c: Class<*>? = o!!.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        error("no field $name in ${o.javaClass}")
    }

    /** A w×w frame laid out as a phone camera gives it: the Y plane holds the code (black 16, white 235);
     *  V and U are grey, interleaved in one buffer (pixel stride 2), each plane starting at its first byte. */
    fun frame(text: String, w: Int = 240): ImageProxy {
        // A w×w BitMatrix in which code[x, y] is true for a dark module.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, w)
        // Row-major layout: with w = 240, index 241 is x = 241 % 240 = 1 and y = 241 / 240 = 1.
        val y = ByteBuffer.wrap(ByteArray(w * w) { (if (code[it % w, it / w]) 16 else 235).toByte() })
        // Half the Y size is enough for interleaved chroma at quarter resolution: 240 × 240 / 2 =
        // 28800 bytes. Each byte is -128, which is the unsigned value 128, neutral chroma.
        val vu = ByteArray(w * w / 2) { -128 }
        // Planes go in YUV_420_888 order Y, U, V. U begins at vu[1] and V at vu[0], both vu.size -
        // 1 long. slice() makes each buffer start at position 0.
        val planes = listOf(y to 1, ByteBuffer.wrap(vu, 1, vu.size - 1).slice() to 2, ByteBuffer.wrap(vu, 0, vu.size - 1).slice() to 2)
            .map { (buf, pixelStride) ->
                object : ImageProxy.PlaneProxy {
                    // Every plane uses row stride w, and the chroma planes step 2 bytes per pixel.
                    override fun getRowStride() = w
                    override fun getPixelStride() = pixelStride
                    override fun getBuffer() = buf
                }
            }.toTypedArray<ImageProxy.PlaneProxy>()
        // The crop rect is the whole frame, close does nothing, and setCropRect ignores its
        // argument.
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, w, w)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = w
            override fun getWidth() = w
            override fun getPlanes() = planes
            // Any read of the image info fails loudly instead of returning made-up values.
            override fun getImageInfo(): ImageInfo = error("a frame's info is not read")
            override fun getImage() = null
        }
    }
}
