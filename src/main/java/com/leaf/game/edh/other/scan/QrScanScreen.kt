/*
 * Runs the QR scanning screen. Once camera permission is granted, each decoded text goes into the
 * shared appViewModel.currentQrText flow. A collector reacts to that text according to the current
 * scan type. For a bind scan, it opens a bottom sheet where the user picks a member, sends the
 * bind request through SetHardVm and then navigates to the bind-success destination. QrScanScreen
 * switches between the scan view and a user-info fill screen. When the scan view becomes primary
 * again, it closes or replays its pending state depending on the isPrimaryView flag.
 */
package com.leaf.game.edh.other.scan

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.showComposeAlert
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.data.req.ReqSetBind
import com.leaf.game.edh.data.req.applyRebind
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.UtilSound
import com.leaf.game.edh.other.AlertConfirmView
import com.leaf.game.edh.other.BackHandler
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.people.AlertPeopleChooseSuView
import com.leaf.game.edh.ui.detect.DetectBindSucceedInvoke
import com.leaf.game.edh.ui.detect.SetHardVm
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillScreen
import com.leaf.game.edh.ui.mine.UserInfoFillType
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import kotlinx.coroutines.flow.collectLatest


@Composable
fun QrScanScreen() {
    // The scan view is handed this flag so that it can close its member picker or replay the
    // cached QR text whenever the flag flips.
    var isPrimaryView by remember { mutableStateOf(true) }
    // The memberAdd type is only the initial value; the picker's callback replaces it before the
    // fill screen is shown.
    var userFillInvoke by remember { mutableStateOf(UserInfoFillInvoke(UserInfoFillType.memberAdd.value)) }
    VisibleStack(isPrimaryView) {
        QrScanPrimaryView(
            isPrimaryView,
        ) {
            // The invoke is stored before the scan view is hidden, so the fill screen composes
            // with the invoke the picker supplied rather than the default.
            userFillInvoke = it
            isPrimaryView = false
        }
    }
    if (!isPrimaryView) {
        // Closing the fill screen restores the scan view, which makes the isPrimaryView effect
        // replay the cached QR text.
        UserInfoFillScreen(userFillInvoke, true) { isPrimaryView = true }
    }
}


/** 扫码 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
fun QrScanPrimaryView(
    isPrimaryView: Boolean = true,
    showUserFillScreen: (UserInfoFillInvoke) -> Unit = {}
) {
    val scanType = appViewModel.currentQrScanType.collectAsState().value

    val context = LocalContext.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    var hasFlashLight by remember { mutableStateOf(false) }
    var isCameraChecked by remember { mutableStateOf(false) }
    // When ComposeLibApp.context holds nothing, the view model is built by reflection instead of
    // through viewModel(), so it is not tied to any owner.
    val vm: SetHardVm = if (ComposeLibApp.context.get() == null) {
        SetHardVm::class.java.newInstance()
    } else {
        viewModel<SetHardVm>()
    }
    val cameraPermissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA)
    )
    // Holds the close callback that showBottomComposeAlert hands over, so the sheet can also be
    // closed from the isPrimaryView effect.
    var dismissPeopleChooseFunc by remember { mutableStateOf<() -> Unit>({}) }
    // Guards against opening a second picker sheet while one is still showing for an earlier
    // emission.
    var isPeopleChooseShowing by remember { mutableStateOf(false) }

    val cameraPermission = cameraPermissionState.allPermissionsGranted

    DisposableEffect(Unit) {
        onDispose {
            // Clears the shared text on leaving, so the next scan screen does not act on a stale
            // code.
            appViewModel.currentQrText.value = ""
            hasFlashLight = false
        }
    }

    // Back navigates only while the scan view is primary; it does nothing while the fill screen is
    // up.
    val backFunc = {
        if (isPrimaryView) {
            send(NaviState.back)
        }
    }
    BackHandler {
        backFunc()
    }



    XLaunchInit {
        appViewModel.currentQrText.collectLatest { qrText: String ->
            if (qrText.xTextEmpty) return@collectLatest

            when (scanType) {
                is QrScanType.activate -> {
                    xToast("暂无激活功能")
                    // Clearing the text lets a later scan of the same code count as a new value.
                    appViewModel.currentQrText.value = ""
                }
                is QrScanType.setBind -> {
                    if (isPeopleChooseShowing) return@collectLatest

                    context.showBottomComposeAlert {
                        dismissPeopleChooseFunc = it
                        AlertPeopleChooseSuView(
                            {
                                // The sheet's close action first clears the guard flag and then
                                // runs the dismiss callback the sheet received.
                                isPeopleChooseShowing = false
                                it()
                            },
                            showUserFillScreen,
                            true
                        ) { member ->
                            val bind = ReqSetBind(qrText, member.id)

                            // Whether the request is a rebind comes from the scan type.
                            bind.applyRebind(scanType.isRebind)

                            // On success, the returned list becomes the current kit id, a toast
                            // shows the scan type's title plus "成功", and navigation carries the
                            // chosen member and the kit number.
                            vm.bind(bind) { hardList ->
                                appViewModel.currentKitId.value = hardList
                                xToast(scanType.title + "成功")
                                val succeed = DetectBindSucceedInvoke(
                                    member,
                                    bind.kitNo,
                                )
                                xnRouteGo(xn_graph.dest.detectBindSucceed, succeed)
                            }
                        }

                    }
                    // The flag is set after the sheet is requested, so further emissions are
                    // dropped until the sheet closes.
                    isPeopleChooseShowing = true
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(isPrimaryView) {
        if (!isPrimaryView) {
            isPeopleChooseShowing = false
            // When the fill screen opens, the picker sheet is closed and its guard flag is reset.
            dismissPeopleChooseFunc()
        } else {
            // resume qr scan
            val qrCache = appViewModel.currentQrText.value
            if (!qrCache.xTextEmpty) {
                // 让类型判断起效果
                appViewModel.currentQrText.value = ""
                appViewModel.currentQrText.value = qrCache
            }
        }
    }

    LaunchedEffect(isCameraChecked, cameraPermission) {
        // While permission is missing, an alert is shown: its cancel action goes back through the
        // dispatcher, and its confirm action launches the permission request.
        if (!cameraPermission) {
            context.showComposeAlert {
                AlertConfirmView("应用需要访问您的相机权限,实现扫码功能", it, {
                    dispatcher?.onBackPressed()
                }) {
                    cameraPermissionState.launchMultiplePermissionRequest()
                }
            }
        }
    }

    DefaultFrame(
        hasToolBar = false,
        backgroundColor = AppStyle.baseWindow,
    ) {
        ZStack(mdf.fillMaxSize()) {
             // The camera is composed only when permission is granted; the overlay with the flash
             // toggle is always shown.
             if(cameraPermission){
                ScanCameraView(mdf.fillMaxSize(),hasFlashLight) {
                    // The sound plays only for a non-empty result, but every result, empty ones
                    // included, is written to the shared text, and the collector skips empty ones.
                    if(!it.xTextEmpty){
                        UtilSound.playSoundThenWait()
                    }
                    appViewModel.currentQrText.value = it
                }
            }

            ScanContentView(
                hasFlashLight
            ) { hasFlashLight = !hasFlashLight }


        }
    }
}


@Composable
@Preview(widthDp = 400, heightDp = 700, showBackground = true)
fun QrScanScreenPreview() {
    QrScanScreen()

}
