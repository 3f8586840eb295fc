/*
 * Shows a white card dialog that collects an exchange code and either opens order confirmation
 * with it or closes. The code lives in one remembered state value: the input writes it and the
 * confirm button reads it. Confirming with a blank code shows a toast and keeps the dialog open.
 * Otherwise the dialog dismisses first and then navigates.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ui.order.OrderConfirmInvoke
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

@Composable
fun AlertSetExchangeView(onModifier: Modifier.() -> Modifier = { this },dismissBloc:()->Unit = {}) {
    val context = LocalContext.current
    // The value is held across recompositions and is always stored trimmed.
    val exchangeCode = remember { mutableStateOf("") }
    VStack(modifier = onModifier(mdf.fillMaxWidth().padding(horizontal = 15.hsp)).xWhiteCard().padding(top = 32.vsp)) {
        MyResourceImage(R.mipmap.ic_coupon_exchange_star, modifier = { mdf.size(120.hsp) })
        18.vSpacer()

        HStack(modifier = mdf.padding(horizontal = 25.hsp).xInputBorder(color ="#FFEBEBEB".xComposeColor, borderWidth = 1f, radius = 12.hsp).height(50.vsp)) {
            28.hSpacer()
            // Trimming on every change means input made only of spaces becomes empty and fails the
            // check below.
            MyInput(
                hint = "输入套件兑换码", fontSize = 15,
                fontWeight = FontWeight.SemiBold, imeType = MImeTypeEn.Done,
                onValueChange = {exchangeCode.value = it.trim()}
            )
        }
        25.vSpacer()
        btnMain(txt = "兑换", height = 45, fontSize = 15, fontWeight = FontWeight.SemiBold, modifier = { it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth()}){
            // An empty code returns early, so neither dismissBloc nor navigation runs.
            if (exchangeCode.value.xTextEmpty) {
                "请输入兑换码".xToast()
                return@btnMain
            }
            // The dismiss callback runs before routing. The route argument carries isFromGood as
            // true and the current trimmed code.
            dismissBloc()
            xnRouteGo(xn_graph.dest.orderConfirm, OrderConfirmInvoke(isFromGood = true, setExchangeCode = exchangeCode.value))
        }
        10.vSpacer()
        // Cancel only calls dismissBloc and never navigates.
        btnMain(txt = "取消", height = 45, fontSize = 15, fontWeight = FontWeight.SemiBold, textColor = "#FF434A50".xComposeColor, modifier = { it.padding(horizontal = 45.hsp).fillMaxWidth()} , radius = 12f,bgColor =  Color.Transparent) {
            dismissBloc()
        }
        32.vSpacer()
    }
}


@Preview(showBackground = false, widthDp = 375, heightDp = 832)
@Composable
fun SetExchangeScreenPreview() {
    // The preview uses the default callbacks, so dismissing does nothing here.
    AlertPreviewLayout {
        AlertSetExchangeView()
    }
}
