/*
 * Draws the overlay for the barcode scan screen: a full-screen shade with a rounded hole where the
 * square viewfinder sits, a laser line animated inside that viewfinder, and buttons to close the
 * screen, pick a photo, type the kit number by hand and toggle the flashlight. The viewfinder
 * writes its window bounds into frameBound and its pixel height into actualSize, and the shade and
 * the laser read those values when they next draw. The heading and the arrow come from the
 * currentQrText and currentQrScanType flows of appViewModel. A barcode read from a picked photo is
 * written back into currentQrText. The caller owns the flashlight state through hasFlashLight and
 * onFlashButtonClick.
 */
package com.leaf.game.edh.other.scan

import android.Manifest
import android.graphics.BitmapFactory
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.showComposeAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyWhiteText
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.ext.xSquarePadding
import com.leaf.game.edh.lib.UtilSound
import com.leaf.game.edh.other.AlertConfirmView
import com.leaf.game.edh.other.imagepicker.imagePicker
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.mxbaselib.ext.unWrapActivity

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ScanContentView(
    hasFlashLight: Boolean = false, onFlashButtonClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // The only permission requested is READ_EXTERNAL_STORAGE, and it gates the photo-library
    // button rather than the camera.
    val cameraPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )

    val scanText by appViewModel.currentQrText.collectAsState()
    val scanType by appViewModel.currentQrScanType.collectAsState()

    val onBack = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // remember has no keys, so this lambda and the context it captures are fixed at the first
    // composition. It decodes the first picked file to a bitmap and hands it to readBarCodeMl. On
    // a result it plays a sound and publishes the text to currentQrText. If the activity cannot be
    // unwrapped or the picker returns an empty list, nothing happens.
    val openPhotoLibFun = remember {
        {
            context.unWrapActivity()?.imagePicker(1) {
                it.firstOrNull()?.f?.let { file ->
                    file.inputStream().let { inputStream ->
                        BitmapFactory.decodeStream(inputStream).readBarCodeMl {
                            UtilSound.playSoundThenWait()
                            appViewModel.currentQrText.value = it
                        }
                    }
                }
            }
        }
    }

    // This value is read during composition, so the click handler below sees a newly granted
    // permission only after a recomposition.
    val isCameraPermissionGranted = cameraPermissionState.allPermissionsGranted
    val shadeColor = AppStyle.scanShadeColor
    // frameBound starts as a zero-size rect at the origin, so before the viewfinder is first
    // positioned there is no hole and the whole screen is shaded.
    var frameBound by remember { mutableStateOf(Rect(Offset.Zero, Size.Zero)) }

    VStack(
        mdf
            .fillMaxSize()
            .drawBehind {
                // The hole's corner radius of 30 hsp matches the clip radius on the viewfinder, so
                // the cut-out follows the frame's rounded corners.
                val c = 30.hsp.toPx()

                // 全屏蒙层，并加入取景框位置的圆角矩形
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    addRoundRect(
                        RoundRect(left = frameBound.left, top = frameBound.top, right = frameBound.right, bottom = frameBound.bottom, cornerRadius = CornerRadius(c, c))
                    )
                    close()
                }
                drawPath(path, shadeColor)
            }
            .padding(top = (PhoneFrameInstance.statusPadding + 36).vsp)
    ) {
        HStack(mdf.padding(horizontal = 30.hsp).fillMaxWidth(), spaceBetween = true) {
            MyResourceImage(
                R.mipmap.ic_scan_close, mdf = { mdf.size(56.hsp).xNoRippleClickable { onBack?.onBackPressed() } }
            )
            MyResourceImage(
                R.mipmap.ic_scan_photo_lib, mdf = {
                    mdf.size(56.hsp).xNoRippleClickable {
                        // Without the permission, a dialog that cannot be cancelled is shown.
                        // Confirming it launches the request and calls openPhotoLibFun in the same
                        // callback, before the result of the request arrives.
                        if (!isCameraPermissionGranted) {
                            context.showComposeAlert(cancelable = false) {
                                AlertConfirmView("应用需要访问您的存储权限,实现从相册读取二维码图片功能", it, {}) {
                                    cameraPermissionState.launchMultiplePermissionRequest()
                                    openPhotoLibFun()
                                }
                            }
                        } else {
                            openPhotoLibFun()
                        }
                    }
                }
            )
        }

        37.vSpacer()

        MyCustomText("扫码${scanType.title}套件", 24, color = "#FFFDC565".xComposeColor, weight = FontWeight.SemiBold)

        7.vSpacer()
        MyWhiteText("将条形码放入框内", 16)
        35.vSpacer()

        // Holds 275 until onSizeChanged reports the real height of the viewfinder in pixels.
        var actualSize by remember { mutableIntStateOf(275) }

        val infiniteTransition = rememberInfiniteTransition(label = "laser transition")
        // offset goes from 0.18 to 0.96 in 1000 ms and then jumps back, because of
        // RepeatMode.Restart. Since translationY is (1 - offset) * actualSize, the laser moves
        // upward. For an 800 px frame it runs from 656 px down to 32 px.
        val offset by infiniteTransition.animateFloat(
            initialValue = 0.18f,
            targetValue = 0.96f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = EaseInOut),
                repeatMode = RepeatMode.Restart),
            label = "laserOffset"
        )

        // The 0.5 hsp margin is converted to pixels so that it can be passed to xSquarePadding
        // together with the pixel window bounds.
        val imgMargen = with(LocalDensity.current){ 0.5.hsp.toPx() }
        ZStack(
            mdf
                .padding(horizontal = 50.hsp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(30.hsp))
                .onSizeChanged {
                    actualSize = it.height
                }
                .onGloballyPositioned {
                    // Writing frameBound invalidates the drawBehind block of the outer VStack, so
                    // the hole moves with any change in layout.
                    frameBound = it.boundsInWindow().xSquarePadding(imgMargen)
                }
        ) {
            MyResourceImage(
                R.mipmap.ic_scan_frame, ContentScale.FillBounds, mdf = {
                    mdf
                        .fillMaxSize()
                }
            )
            // The laser is 83% of actualSize wide, and aspectRatio(10f) makes its height one tenth
            // of that width. The clip on the ZStack hides any part that is translated past the
            // rounded frame.
            MyResourceImage(
                R.mipmap.ic_sacn_laser, ContentScale.FillWidth, mdf = {
                    mdf
                        .width((actualSize * 0.83f).hsp)
                        .aspectRatio(10f)
                        .graphicsLayer {
                            // translationY is in pixels, which is the same unit that onSizeChanged
                            // stores in actualSize.
                            translationY = (1 - offset) * actualSize
                        }
                }
            )
        }



        60.vSpacer()
        HStack(
            mdf
                .padding(horizontal = 50.hsp)
                .fillMaxWidth()
                .height(56.vsp)
                .background("#FFD0CECD".xComposeColor, RoundedCornerShape(23.hsp))
                .xNoRippleClickable {
                    // b is passed on unchanged to ScanBottomView, which holds the manual-entry
                    // form.
                    context.showBottomComposeAlert { b ->
                        ScanBottomView(b)
                    }
                },
            true
        ) {
            MyBlackText("手动输入套件编号", 15, weight = FontWeight.SemiBold)
            // The arrow hint appears only while no scan text has been set.
            if (scanText.xTextEmpty) {
                2.hSpacer()
                MyResourceImage(R.mipmap.ic_next_gray_i2, mdf = { mdf.size(10.hsp) })
            }
        }

        // The weights 1 and 2 split the leftover height, so the flashlight button sits one third
        // of the way down the remaining space.
        Spacer(mdf.weight(1f))

        // The icon reflects the caller's hasFlashLight flag. A tap only calls onFlashButtonClick
        // and leaves the state change to the caller.
        MyResourceImage(
            if (hasFlashLight) R.mipmap.ic_scan_light_on else R.mipmap.ic_scan_light, ContentScale.FillBounds, mdf = {
                mdf
                    .size(70.hsp)
                    .xNoRippleClickable {
                        onFlashButtonClick()
                    }
            }
        )

        Spacer(mdf.weight(2f))
    }
}

@Preview
@Composable
fun ScanContentViewPreview() {
    // The preview uses the default arguments: flashlight off and a click handler that does
    // nothing.
    DefaultFrame {
        ScanContentView()
    }
}
