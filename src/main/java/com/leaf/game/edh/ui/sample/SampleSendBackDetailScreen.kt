/*
 * Renders the sample send-back detail page from a view model's state. The screen gets or creates
 * the view model, copies the optional id from invoke into it, and requests the detail through
 * XLaunchInit. A lazy list then shows the waybill and return-address card, a member slot, a tips
 * section and a button item. The card shows the return address and lets the user tap to call
 * customer service. In the tips section, tapping the declaration link opens an alert.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.ext.makePhoneCall
import com.leaf.game.edh.ext.xImagePath
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack


@Stable
@Composable
fun SampleSendBackDetailScreen(invoke: SampleSendBackDetailInvoke? = null) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() != null) viewModel<SampleSendBackDetailVm>()
    else SampleSendBackDetailVm::class.java.newInstance()
    // This runs on every composition, before XLaunchInit is composed, so the id is already on the
    // view model when readDetail can run. With a null invoke, the id keeps whatever the view model
    // already holds.
    invoke?.let {
        vm.id = it.id
    }
    // remember keeps the State object from the first composition. Reading it through the delegate
    // still subscribes to later value changes. If the view model later swapped in a new State
    // object, this would keep reading the old one.
    val addressTarget: AddressItemBean by remember { vm.sendBackAddress }
    val addressMine: AddressItemBean by remember { vm.addressM }
    val expressNo: String by remember { vm.expressNo }
    val kitNo: String by remember { vm.kitNo }
    val member: MemberListBean by remember { vm.member }
    XLaunchInit(call = { vm.readDetail() })
    HomeLayout(title = "样本寄回") {
        LazyColumn {
            item {
                // servicePhone is read through .value inside the item, so only this item
                // recomposes when it changes. The screen passes sendBackAddress as the card's
                // addrSend and addressM as addrReceive.
                SampleSendBackCardV2View(vm.servicePhone.value, expressNo, addressTarget, addressMine)
            }
            // The state holders themselves are passed, not their current values, so the slot reads
            // member and kitNo on its own.
            item(content = MemberItemSlot(vm.member, vm.kitNo))
            item {
                vSpacer(20)
            }
            item {
                SampleSendBackInfoView()
            }
            item(content = ButtonsItem(vm))
        }
    }
}

@Stable
@Composable
fun SampleSendBackCardV2View(
    /**客服电话*/
    servicePhone: String = "",
    /**物流单号*/
    expressNo: String = "",
    /**我的地址*/
    addrSend: AddressItemBean = AddressItemBean(),
    /**回寄地址*/
    addrReceive: AddressItemBean = AddressItemBean(),
) {
    // Modifier order matters here. The 15 padding comes before the gradient, so the background
    // sits inset from the screen edges. The 20 padding comes after it, so the content sits inside
    // the gradient.
    VStack(mdf.padding(horizontal = 15.hsp).xGradientBackground(listOf("#FFFFE979".xComposeColor, "#FFFFCE44".xComposeColor), 192f, 16.hsp)
        .padding(horizontal = 20.hsp)) {
        HStack(mdf.fillMaxWidth().height(54.vsp)) {
            HomeNetImage2(url = "https://cdn.example/couponCheckBg.png".xImagePath, modifier = mdf.fillMaxSize())
            MyBlackText("运单号：$expressNo", fontWeight = FontWeight.Light, modifier = mdf.padding(start = 19.hsp), fontSize = 9)
        }
        MPadding(0) {
            vSpacer(1)
        }
        // Each row has a fixed 48 spacer, then splits the remaining width 1:3 between label and
        // value. For example, 300 wide gives 252 to split: 63 for the label and 189 for the value.
        // Right-aligned labels keep the colons in one column.
        HStack(mdf.padding(top = 16.vsp).fillMaxWidth()) {
                Spacer(mdf.width(48.hsp))
                MyBlackText("寄件人：", fontWeight = FontWeight.Light, fontSize = 11, modifier = mdf.weight(1f), isAlignRight = true)
                MyBlackText(addrReceive.name, fontWeight = FontWeight.SemiBold, fontSize = 14, modifier = mdf.height(20.vsp).weight(3f).padding(start = 5.hsp), maxLine = 1)
        }
        vSpacer(9)
        HStack(mdf.fillMaxWidth()) {
                Spacer(mdf.width(48.hsp))
                MyBlackText("电话：", fontWeight = FontWeight.Light, fontSize = 11, modifier = mdf.weight(1f), isAlignRight = true)
                MyBlackText(text = addrReceive.phone, fontWeight = FontWeight.SemiBold, fontSize = 14, modifier = mdf.height(20.vsp).weight(3f).padding(start = 5.hsp), maxLine = 1)
        }
        vSpacer(9)
        HStack(mdf.fillMaxWidth()) {
                Spacer(mdf.width(48.hsp))
                MyBlackText("地址：", fontWeight = FontWeight.Light, fontSize = 11, modifier = mdf.weight(1f), isAlignRight = true)
                // Region and detail, as the address list shows them.
                MyBlackText(
                    text = addrReceive.displayAddressText(),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14,
                    modifier = mdf.height(20.vsp).weight(3f).padding(start = 5.hsp),
                    maxLine = 2,
                )
        }
        vSpacer(24)
        // The whole 45-high row is the tap target and shows no ripple. Tapping passes servicePhone
        // to makePhoneCall, and it is an empty string when the caller gives none.
        HStack(mdf.fillMaxWidth().height(45.vsp).xNoRippleClickable {
            servicePhone.makePhoneCall()
        }.xWhiteCard(12f), isAlignMCenter = true) {
                    HomeNetImage2(url = "https://cdn.example/phoneIcon.png".xImagePath, modifier = mdf.size(12.hsp, 12.vsp))
                    MyCustomText(text = "联系客服", color = AppStyle.primaryColor)
        }
        vSpacer(24)
    }
}

@Stable
@Composable
fun SampleSendBackInfoView() {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = mdf.padding(horizontal = 35.hsp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        vSpacer(24)
        MyBlackText(text = "温馨提示", maxLine = 1, alpha = 0.7f, fontWeight = FontWeight.SemiBold)
        vSpacer(8)
        MyBlackText(
            text = "快递员收件时，如果预约成功的订单无法打印，请让快递员重新下单，再将采集样本邮件给我们。",
            alpha = 0.3f
        )
        vSpacer(18)
        HStack {
            MyBlackText("快递员拒收件时，请出示", maxLine = 1, alpha = 0.3f)
            MyCustomText(
                text = "《托寄物寄递安全声明》",
                color = AppStyle.primaryColor,
                modifier = mdf.xNoRippleClickable {
                    // InfoAlertAction(context) returns a function, and the trailing parentheses
                    // invoke it at once on each tap.
                    InfoAlertAction(context)()
                }
            )
        }
        MyBlackText("回寄选择货到付款。", maxLine = 1, alpha = 0.8f)
    }
}

@Composable
@Preview(widthDp = 320)
@Preview(widthDp = 360)
@Preview(widthDp = 768, fontScale = 2.5f)
fun SampleSendBackDetailScreenPreview() {
    // With no invoke, no id is set. Without an app context, the screen builds its view model
    // through newInstance.
    SampleSendBackDetailScreen()
}
