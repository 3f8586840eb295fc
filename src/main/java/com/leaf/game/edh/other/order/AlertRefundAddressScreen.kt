/*
 * Shows a dialog card with a return or exchange address, a close button and a
 * contact-customer-service button. The name, starred phone and formatted address go to
 * OrderDetailAddressView, and a null address falls back to empty strings. Tapping the address
 * routes to the address list. The preview renders it inside AlertPreviewLayout.
 */
package com.leaf.game.edh.other.order

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.ui.address.AddrListInvoke
import com.leaf.game.edh.ui.order.OrderDetailAddressView
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose

/**
 * 退换货地址
 */
@Composable
fun AlertRefundAddressScreen(
    address: AddressItemBean? = AddressItemBean(),
    dismissBloc: () -> Unit = {},
) {
    // Fills the width with the alert shape and is capped at 610 vsp tall.
    VStack(
        mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp),
    ) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText("", maxLines = 1, fontWeight = FontWeight.SemiBold)
            Spacer(mdf.weight(1f))
            // Closing is the only path in this composable that calls dismissBloc.
            buttonDialogClose(22) { dismissBloc() }
            23.hSpacer()
        }

        // Tapping the address opens the address list for picking another one
        OrderDetailAddressView(
            address?.name ?: "",
            address?.phone.starMixPhone ?: "",
            address?.displayAddressText() ?: "",
            isShowEmptyView = false,
        ) {
            // Navigation here does not call dismissBloc, so the dialog is left to the caller.
            xnRouteGo(xn_graph.dest.addrList, AddrListInvoke(true))
        }
        10.vSpacer()
        // The service button is a fixed 190 by 34 box with a 1 hsp primary-colour border and
        // rounded corners.
        HStack(
            mdf
                .width(190.hsp)
                .height(34.vsp)
                .border(1.hsp, AppStyle.primaryColor, AppStyle.roundR16)
                .xNoRippleClickable {
                    // The service action is routed through the shared appViewModel, and this
                    // dialog stays open.
                    appViewModel.contactServiceInOrder()
                },
            true
        ) {
            MyBlackText("Contact customer service")
        }

        30.vSpacer()
    }
}

@Preview(showBackground = true)
@Composable
fun AlertRefundAddressScreenPreview() {
    AlertPreviewLayout {
        // Uses the default empty AddressItemBean, since no arguments are passed.
        AlertRefundAddressScreen()
    }
}
