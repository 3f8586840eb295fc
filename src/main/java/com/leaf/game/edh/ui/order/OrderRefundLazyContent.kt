/*
 * Builds the content of a refund-request list as a function over LazyListScope, so an instance can
 * be passed where a LazyColumn expects its content lambda. It adds an order-detail item, then one
 * card holding refund way, amount, reason, an image upload area and a submit button. All state
 * comes from the caller: the order bean, the way and reason strings, the image list and two view
 * models. Pressing submit copies the non-empty image paths into orderVm.refundImageList before
 * calling refundSubmit. The callback passed to refundSubmit then shows a toast and sends a back
 * navigation.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.xToast
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.other.imagepicker.ImageChooserLayout
import com.leaf.game.edh.other.imagepicker.ImageChooserVm
import com.leaf.game.edh.other.imagepicker.ImageMulEntry
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.mxbaselib.ext.xsVal

/**
 * 列表
 */
class OrderRefundLazyContent(
    private val dataState: MutableState<OrderDetailBean>,
    private val context: Context,
    private val orderVm: OrderVm,
    private val refundWayState: MutableState<String>,
    private val reasonState: MutableState<String>,
    private val imageList: SnapshotStateList<ImageMulEntry>,
    private val imageVm: ImageChooserVm
) : (LazyListScope) -> Unit {

    /**
     * Each call adds exactly two items in this order: the detail header, then the refund form
     * card.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.apply {

            item {
                // Each helper is built with its state and then invoked with the current scope as
                // receiver; the same pattern repeats below.
                LazyItemContent(dataState)(this)
            }

            item {
                // Modifier order matters: the padding before xWhiteCard becomes the outer margin,
                // and the padding after it becomes the card's inner spacing.
                VStack(
                    modifier = mdf
                        .fillMaxWidth()
                        .padding(top = 12.vsp)
                        .padding(horizontal = 15.hsp)
                        .xWhiteCard()
                        .padding(top = 20.vsp, bottom = 27.vsp)
                        .padding(horizontal = 15.hsp)
                ) {

                    OrderRefundMenuItemWrapView("退款方式") {
                        // refundWayState is owned by the caller, so a way chosen here is visible
                        // to whatever holds that state.
                        RefundWayMenuItemContent(context, orderVm, refundWayState)(this)
                    }

                    10.vSpacer()
                    OrderRefundMenuItemWrapView("退款金额") {
                        // The amount shown is read from dataState, not entered by the user.
                        PayPriceText(dataState)(this)
                    }

                    10.vSpacer()
                    OrderRefundMenuItemWrapView("退款原因") {
                        ReasonMenuItem(context, orderVm, reasonState)(this)
                    }

                    10.vSpacer()
                    Column(
                        modifier = mdf
                            .fillMaxWidth()
                            .xInputBorder(borderColor = AppStyle.borderGrayEColor, radius = 8.hsp)
                            .padding(horizontal = 20.hsp)
                            .padding(top = 14.vsp, bottom = 20.vsp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MyBlackText(
                            text = "上传说明",
                            level = 4,
                            weight = FontWeight.SemiBold
                        )
                        16.vSpacer()
                        // imageList is the same snapshot list read on submit, so additions and
                        // removals made through these actions are what gets filtered there.
                        ImageChooserLayout(
                            list = imageList,
                            addBloc = ImagePickerOpener(context, imageVm, orderVm),
                            delBloc = RemoveImageAction(imageVm)
                        )
                    }

                    36.vSpacer()
                    btnMain(
                        text = "提交",
                        height = 45,
                        fontSize = 15,
                        fontWeight = FontWeight.SemiBold,
                    ) {
                        // Entries whose path is empty by xTextEmpty are dropped; for example,
                        // three entries with one empty path yield two paths.
                        val res = imageList.filter { !it.path.xTextEmpty }
                        // This is assigned before refundSubmit is called, so the view model
                        // already holds the filtered paths when the submit starts.
                        orderVm.refundImageList.value = res.map { it.path.xsVal }
                        // The lambda shows a success toast and navigates back; when it runs is up
                        // to refundSubmit.
                        orderVm.refundSubmit {
                            xToast("申请成功")
                            send(NaviState.back)
                        }
                    }
                }
            }

        }
    }
}
