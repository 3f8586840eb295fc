/*
 * Wraps AlertCouponGetView for the given coupon list and routes its dismiss and confirm callbacks
 * to the caller, the view model and the app-wide current coupon.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.ui.coupon.AlertCouponGetView

internal class CouponAlertContent(
    private val couponList: List<CouponItemBean>,
    private val viewModel: GoodDetailVm
) {
    @Composable
    fun BoxScope.Content(
        onDismiss: () -> Unit
    ) {
        // Dismiss runs the caller's onDismiss before viewModel.initData(). Confirm stores the
        // picked coupon in appViewModel.currentCoupon.
        AlertCouponGetView(
            list = couponList,
            dismissBloc = {
                onDismiss()
                viewModel.initData()
            },
            onConfirm = {
                appViewModel.currentCoupon.value = it
            }
        )
    }
}
