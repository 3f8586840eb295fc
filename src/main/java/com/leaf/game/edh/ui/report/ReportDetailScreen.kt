/*
 * Shows one report's details and offers a button to the history list. The report view model is
 * loaded once, using the id from the invoke argument. When the load finishes, the tab counts and
 * the item lists are filled in and the pager is told to show page 0. Apart from that, the screen
 * asks for the image read permissions the report download needs. Once they are granted, it records
 * the map privacy consent and sets a shared flag in appViewModel.
 */
package com.leaf.game.edh.ui.report

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.amap.api.maps.MapsInitializer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.showComposeAlert
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.other.AlertConfirmView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.ui.detect.MyDetectInvoke
import com.leaf.game.edh.ui.detect.MyDetectTypeEn
import com.leaf.game.edh.ui.detect.MyDetectVm
import com.leaf.game.edh.ui.detect.ReportItemsHandler
import com.leaf.game.edh.view.buttonActionView
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.permissions.PermissionConfig

@ColorPreviews
@Composable
fun DetectDetailP2Preview() {
    // With a null invoke the launch block sets no id and reads nothing, so the preview shows only
    // the empty initial state.
    ReportDetailScreen(null)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReportDetailScreen(invoke: ReportDetailInvoke? = null) {
    // Without an app context (e.g. in previews) the view model is created directly
    val rvm: ReportDetailVm = if (ComposeLibApp.context.get() == null) {
        ReportDetailVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // Starts as a no-op. refreshAction calls whatever lambda this holds when the refresh runs, so
    // a pager callback stored here later by the lazy content is still the one used.
    val pagerFunState = remember { mutableStateOf<(Int) -> Unit>({}) }
    val dvm = viewModel<MyDetectVm>()
    // This is the same state object as MyDetectVm's tab list. jumpHistoryAction changes it, so the
    // detect screen opens with the finished-detection tab selected.
    val tabList = remember { dvm.tabList }
    // The same fallback as rvm: without an app context the view model is built by reflection
    // instead of viewModel().
    val vm: ReportVm = if (ComposeLibApp.context.get() == null) {
        ReportVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // Each holder is remembered once and handed to the lazy content, so later changes in rvm reach
    // the list through these same objects.
    val detail = remember { rvm.detail }
    val member = remember { rvm.member }
    val kitNo = remember { rvm.kitNo }
    val date = remember { rvm.date }
    val goodList = remember { rvm.goodList }
    val badList = remember { rvm.badList }
    val notCheckList = remember { rvm.notCheckList }

    XLaunchInit {
        // The refresh lambda is built before the read so that readDetail's completion callback can
        // run it after the report arrives.
        val refreshFun = rvm.refreshAction(pagerFunState)
        invoke?.let {
            rvm.id = it.id
            // id and reportId both receive the invoke's id.
            rvm.reportId = it.id
            rvm.readDetail { refreshFun() }
        }
    }

    val context = LocalContext.current
    val isFirstLaunched = remember { mutableStateOf(false) }

    val downloadPermission = rememberMultiplePermissionsState(
        PermissionConfig.getReadPermissionArray(context, SelectMimeType.ofImage()).toList()
    )
    val isPermissionGranted = downloadPermission.allPermissionsGranted
    // Runs again whenever the grant status changes. While any permission is missing, it shows the
    // alert. Once all are granted, it runs the map setup branch instead.
    LaunchedEffect(isFirstLaunched.value, isPermissionGranted) {
        if (!isPermissionGranted) {
            // Being non-cancelable, the alert can only be closed through its own view. Confirming
            // it launches the system permission request.
            context.showComposeAlert(
                cancelable = false,
                content = permissionAlertContent(downloadPermission),
            )
        } else {
            // The map privacy show and agree calls are made only after the permissions have been
            // granted.
            MapsInitializer.updatePrivacyShow(context,true,true)
            MapsInitializer.updatePrivacyAgree(context,true)
            appViewModel.isMapPermissionPermitted.value = true
        }
    }
    HomeLayout(
        true,
        title = "报告详情",
        actionView = {
            buttonActionView(
                "历史报告",
                onClick = remember(tabList) { jumpHistoryAction(tabList) }
            )
        },
    ) {
        // The column's content comes from the remembered state holders, together with rvm and the
        // pager callback state.
        LazyColumn(
            content = ReportDetailLazyContent(
                member, kitNo, context, detail, date, rvm, pagerFunState, goodList, badList, notCheckList
            )
        )
    }
}

// Fills the tab counts and the three item lists from the loaded report, then shows the first tab.
private fun ReportDetailVm.refreshAction(pagerFun: MutableState<(Int) -> Unit>): () -> Unit = {
    ReportItemsHandler(this)(report.value)
    pagerFun.value(0)
}

// 历史报告: the finished detections of 我的检测.
private fun jumpHistoryAction(tabList: MutableState<List<UIChooseItem>>): () -> Unit = {
    tabList.value = tabList.value.map { it.copy(isSelected = it.title == MyDetectTypeEn.end.title) }
    xnRouteGo(xn_graph.dest.myDetect, MyDetectInvoke(MyDetectTypeEn.end.name))
}

// Asks for the storage / media permissions the PDF download needs.
@OptIn(ExperimentalPermissionsApi::class)
private fun permissionAlertContent(permissions: MultiplePermissionsState): @Composable (dismiss: () -> Unit) -> Unit = {
    AlertConfirmView(
        "应用需要访问您的存储权限,实现报告下载保存功能",
        it,
        onConfirm = { permissions.launchMultiplePermissionRequest() }
    )
}
