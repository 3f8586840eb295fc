/*
 * Shows a dialog card where the user types a coupon code and redeems it. Typed text is trimmed and
 * kept in remembered state. The exchange button passes that text to CouponVm.exchangeCoupon, and
 * the callback given to that call closes the dialog. The cancel button closes it directly.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

/**
 * onModifier gets the base modifier (full width with horizontal padding) and returns the one the
 * card is built on; the default keeps it unchanged.
 */
@Composable
fun AlertCouponExchangeView(
    onModifier: (Modifier) -> Modifier = { it },
    dismissBloc: () -> Unit = {}
) {
    // Only MyInput's onValueChange writes this, so it starts empty until the user types.
    var text by remember {
        mutableStateOf("")
    }
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null) {
        // newInstance needs a public no-argument constructor on CouponVm; this instance is not
        // kept in any ViewModelStore.
        CouponVm::class.java.newInstance()
    } else {
        // Scoped to the nearest ViewModelStoreOwner, so recompositions reuse the same instance.
        viewModel<CouponVm>()
    }
    // Order matters: the caller's modifier comes first, then the white card, then the top padding,
    // which lands inside the card.
    VStack(onModifier(mdf.fillMaxWidth().padding(horizontal = 15.hsp)).xWhiteCard().padding(top = 32.vsp)) {
        MyResourceImage(
            resId = R.mipmap.ic_coupon_exchange_star,
            onModifier = { mdf.size(120.hsp) }
        )
        18.vSpacer()
        HStack(mdf.padding(horizontal = 25.hsp).xInputBorder(color = "#FFEBEBEB".xComposeColor, width = 1f, radius = 12.hsp).height(50.vsp)) {
            28.hSpacer()
            MyInput(
                hint = "输入优惠券兑换码",
                textSize = 15,
                fontWeight = FontWeight.SemiBold,
                onValueChange = { text = it.trim() },
                imeType = MImeTypeEn.Done,
            )
        }
        25.vSpacer()
        btnMain(
            text = "兑换",
            fontSize = 15,
            height = 45,
            fontWeight = FontWeight.SemiBold,
            onModifier = {
                it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth()
            },
            onClick = {
                vm.exchangeCoupon(text){
                    dismissBloc()
                }
            }
        )
        10.vSpacer()
        // Cancel closes the dialog without calling the view model.
        btnMain(
            text = "取消",
            fontSize = 15,
            height = 45,
            fontWeight = FontWeight.SemiBold,
            textColor = "#FF434A50".xComposeColor,
            bgColor = Color.Transparent,
            radius = 12f,
            onModifier = {
                it.padding(horizontal = 45.hsp).fillMaxWidth()
            },
            onClick = {
                dismissBloc()
            }
        )
        32.vSpacer()
    }
}
@Composable
@Preview()
fun CouponExchangeScreenPreview() {
    AlertPreviewLayout {
        // The trailing lambda binds to the last parameter, dismissBloc, so dismissing does nothing
        // in the preview.
        AlertCouponExchangeView {}
    }
}
