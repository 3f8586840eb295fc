/*
 * Shows a live back-camera preview and forwards each QR string found in its frames to a callback,
 * with the torch switched by a flag. A launched effect obtains the camera provider through the
 * suspending helper below, clears earlier bindings, binds the preview and analysis use cases to
 * the current lifecycle, sets the torch, and then attaches the preview to the remembered
 * PreviewView that AndroidView displays.
 */
package com.leaf.game.edh.other.scan

import android.content.Context
import android.util.Log
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.leaf.mxbaselib.ext.screenRectPx
import com.leaf.game.edh.config.PhoneFrameInstance
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun ScanCameraView(
    modifier: Modifier,
    hasFlashLight: Boolean = false,
    onQrScanned: (String) -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val previewWidth = screenRectPx.width()
    // Height is the screen width times the phone frame ratio; for example, a 1080-pixel width with
    // a ratio of 2.0 gives 2160, so the preview asks for 4320 by 8640.
    val previewHeight = previewWidth * PhoneFrameInstance.phoneRatio
    // Preview is requested at four times the on-screen size
    val preview = Preview.Builder()
        .setTargetResolution(
            Size(previewWidth * 4, (previewHeight * 4).toInt())
        )
        .build()
    // Remembered so recomposition keeps one PreviewView; the AndroidView factory returns this same
    // instance, and the effect wires its surface provider.
    val previewView = remember {
        PreviewView(context).also {
            it.layout(
                0,
                0,
                previewWidth.toInt(),
                previewHeight.toInt()
            )
        }
    }
    val imageCapture = remember {
        ImageCapture.Builder()
            .setTargetResolution(
                Size(
                    previewWidth.toInt(),
                    (previewWidth * PhoneFrameInstance.phoneRatio).toInt()
                )
            )
            .build()
    }
    // Built once with a single-thread executor, so frames are analysed one at a time off the main
    // thread; each decoded string is logged and then passed to onQrScanned.
    val analyzer = remember {
        val imageAnalysis = ImageAnalysis.Builder().build()
        imageAnalysis.setAnalyzer(
            Executors.newFixedThreadPool(1),
            QRCodeAnalyzer {
                Log.d("ScanCameraView", "QRCodeAnalyzer: $it")
                onQrScanned(it)
            },
        )
        imageAnalysis
    }
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()
    // Keyed on hasFlashLight, so a torch change reruns the whole bind; unbindAll first clears use
    // cases bound by a previous run.
    LaunchedEffect(1, hasFlashLight) {
        val cameraProvider = context.getCameraProvider()
        cameraProvider.unbindAll()
        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            analyzer,
        )
        // The torch is set only after binding, because camera control comes from the bound camera.
        camera.cameraControl.enableTorch(hasFlashLight)
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }
    AndroidView(
        factory = { previewView },
        modifier = modifier,
    )
}

/**
 * Turns the provider's future into a suspend call; a listener on the main executor resumes the
 * coroutine with the provider once it is ready.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    ProcessCameraProvider.getInstance(this).also { cameraProvider ->
        cameraProvider.addListener({
            continuation.resume(cameraProvider.get())
        }, ContextCompat.getMainExecutor(this))
    }
}
