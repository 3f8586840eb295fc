/*
 * Builds the refund-request screen for an order and a reusable bordered row for its menu entries.
 * OrderRefundScreen gets an OrderVm and an ImageChooserVm, keeps references to their state
 * holders, and with a non-null invoke asks the order view model to load the order detail and
 * refund reasons for invoke.orderId. The screen then hands these holders to
 * OrderRefundLazyContent, which fills a LazyColumn inside HomeLayout. OrderRefundMenuItemWrapView
 * draws a title on the left and caller content on the right of one fixed-height row.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.imagepicker.ImageChooserVm
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.xInputBorder

@Composable
fun OrderRefundScreen(invoke: OrderRefundInvoke? = null) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm: OrderVm = if (ComposeLibApp.context.get() == null) {
        OrderVm::class.java.newInstance()
    } else {
        viewModel()
    }
    invoke?.orderId
    // remember keeps the holder objects taken at first composition, so later recompositions reuse
    // the same references.
    val currentOrder = remember { vm.currentOrder }
    val refundReason = remember { vm.refundReason }
    val refundReasonList = remember { vm.refundReasonChooseList }
    val refundWay = remember { vm.refundWay }
    val refundRemark = remember { vm.refundRemark }
    val imgVm: ImageChooserVm = if (ComposeLibApp.context.get() == null) {
        ImageChooserVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // Runs on every recomposition and caps the picker at one image.
    imgVm.imgMaxCount = 1
    val imgItems = remember { imgVm.imgItems }
    XLaunchInit {
        // With a null invoke, as in the preview, nothing is loaded.
        invoke?.apply {
            vm.getOrderDetail(orderId)
            vm.readRefundReason(orderId)
        }
    }

    val context = LocalContext.current
    HomeLayout(title = "申请退款") {
        15.vSpacer()
        LazyColumn(
            content = OrderRefundLazyContent(currentOrder, context, vm, refundWay, refundReason, imgItems, imgVm)
        )
    }
}

@Composable
fun OrderRefundMenuItemWrapView(title: String = "", content: @Composable RowScope.() -> Unit) {
    // spaceBetween pushes the title and the content to opposite ends of the 45-high row.
    HStack(
        modifier = mdf
            .fillMaxWidth()
            .xInputBorder(
                AppStyle.borderGrayEColor,
                radius = 8.hsp
            )
            .height(45.vsp)
            .padding(horizontal = 20.hsp),
        spaceBetween = true
    ) {
        MyBlackText(title, level = 4, fontWeight = FontWeight.SemiBold)
        content()
    }
}


/**
 * Calls the screen with no invoke, so no order data is requested.
 */
@Composable
fun OrderRefundScreenPreview() {
    OrderRefundScreen()
}
