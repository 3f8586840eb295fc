/*
 * Shows a full-screen map of nearby sampling points, with a round back button and a bottom panel
 * that slides in over the map. A launched effect keys on whether both location permissions are
 * granted. While they are not, it shows a non-cancelable alert. Once they are, it records the map
 * SDK privacy consent and sets the shared appViewModel flag that lets the map compose. The bottom
 * panel's visibility lives in local state, which XLaunchInit opens and the panel's own dismiss
 * callback closes.
 */
package com.leaf.game.edh.ui.address

import android.Manifest
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.amap.api.maps.MapsInitializer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showComposeAlert
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.data.other.jumpToDetailScreen
import com.leaf.game.edh.other.AlertConfirmView
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.map.MyMapView
import com.leaf.game.edh.view.ZStack

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SamplingPointScreen() {
    // 没有应用上下文时（如预览）直接创建ViewModel
    val vm: SamplingPointVm = if (ComposeLibApp.context.get() == null) {
        // Reflection needs SamplingPointVm to have a public no-argument constructor, or this
        // throws at runtime.
        SamplingPointVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val context = LocalContext.current
    val backPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Back goes through the activity dispatcher, so the back button and the alert's cancel both
    // act like a system back press; with no dispatcher owner it does nothing.
    val onBack: () -> Unit = {
        backPressedDispatcher?.onBackPressed()
    }
    val allowState = remember {
        mutableStateOf(false)
    }
    val permissionState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )
    val allGranted = permissionState.allPermissionsGranted
    // The effect restarts whenever allGranted changes. After the permission dialog returns with
    // both granted, it runs again and takes the granted path; if either is still denied, the alert
    // is shown again.
    LaunchedEffect(allowState.value, allGranted) {
        if (!allGranted) {
            // With cancelable false, the user must pick: cancel leaves the screen, and confirm
            // launches the system request for both permissions.
            context.showComposeAlert(cancelable = false) {
                AlertConfirmView(
                    "应用需要访问您的位置权限,实现附近采样点查找功能",
                    it,
                    onCancel = onBack,
                    onConfirm = {
                        permissionState.launchMultiplePermissionRequest()
                    }
                )
            }
            // Returning here skips the SDK privacy calls, so the map is never set up without
            // permission.
            return@LaunchedEffect
        }
        //地图sdk隐私合规
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        // The flag lives in the app-wide view model, so it stays true when this screen is opened
        // again later.
        appViewModel.isMapPermissionPermitted.value = true
    }

    val bottomViewShow = remember {
        mutableStateOf(false)
    }
    // The setter is kept in state so XLaunchInit and the panel's dismiss callback share one
    // function to change visibility.
    val bottomViewShowFun = remember {
        mutableStateOf<(show: Boolean) -> Unit>({
            bottomViewShow.value = it
        })
    }
    // The list reference is taken from the view model once, and the same object is passed to the
    // map on every recomposition.
    val pointList = remember {
        vm.pointList
    }

    DefaultFrame(hasToolBar = false) {
        ZStack(mdf.fillMaxSize()) {
            val mapPermission = appViewModel.isMapPermissionPermitted.collectAsState()
            // The map is only composed once the flag is true; until then only the back button and
            // the panel show.
            if (mapPermission.value) {
                ZStack(
                    mdf
                        .fillMaxSize()
                        .background(Color.Cyan)) {
                    MyMapView(pointList)
                }
            }

            //返回按钮
            Box(
                mdf
                    .padding(
                        start = 12.hsp,
                        top = (PhoneFrameInstance.statusPadding + 3).vsp
                    )
                    .size(40.hsp)
                    .background(AppStyle.white, shape = CircleShape)
                    .xNoRippleClickable {
                        onBack()
                    },
                contentAlignment = Alignment.Center
            ) {
                MyResourceImage(
                    R.mipmap.ic_backward_black,
                    mdf = { mdf.size(24.hsp) }
                )
            }

            // Aligned to BottomCenter inside the ZStack, the column overlays the lower edge of the
            // map.
            Column(mdf.align(Alignment.BottomCenter), Arrangement.Top, Alignment.Start) {
                AnimatedVisibility(
                    visible = bottomViewShow.value,
                    modifier = mdf.fillMaxWidth().wrapContentHeight(),
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                    label = "BottomView"
                ) {
                    // A chosen point opens its detail screen, and the trailing lambda hides the
                    // panel.
                    AlertAddressChooseMapView(vm, {
                        it.jumpToDetailScreen()
                    }) {
                        bottomViewShowFun.value(false)
                    }
                }
            }

            XLaunchInit(false) {
                bottomViewShowFun.value(true)
            }
        }
    }
}

/**
 * In preview there is no app context, so the screen builds its view model directly.
 */
@Preview
@Composable
fun SamplingPointScreenPreview() {
    SamplingPointScreen()
}
