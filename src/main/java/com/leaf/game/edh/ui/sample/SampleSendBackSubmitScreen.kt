/*
 * Builds the sample send-back submit screen with Jetpack Compose. The screen gets a
 * SampleSendBackVm and an AddrVm, runs readSendBackInfo once inside XLaunchInit, and hands the
 * view model's state holders to a LazyColumn built by SendBackSubmitLazyContent. The other
 * composables are pieces of that flow: a selectable person row, a return form that writes its
 * input back into AddrVm state, and a gradient card that shows an AddressBean. The form and the
 * screen share AddrVm's item, transferWay and cityAreaList state, so edits made in the form are
 * held by the view model and not by the composables.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyTextInput
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.cityPicker.CityBean
import com.leaf.game.edh.other.cityPicker.MyCityPicker
import com.leaf.game.edh.other.xChooserCard
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.address.AddrVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyAddressCheckBox
import com.leaf.game.edh.view.MyJumpButton
import com.leaf.game.edh.view.VStack

@Composable
fun SampleSendBackSubmitScreen() {

    // Without an app context (e.g. in previews) the view models are created directly
    val vm: SampleSendBackVm = if (ComposeLibApp.context.get() == null) {
        // newInstance needs a public no-argument constructor and skips the ViewModelStore, so an
        // instance made here is not kept across configuration changes the way viewModel() keeps
        // one.
        SampleSendBackVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val addrVm: AddrVm = if (ComposeLibApp.context.get() == null) {
        AddrVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val context = LocalContext.current
    val sendBackAddress by remember { vm.sendBackAddress }
    val chooseMemberList by remember { vm.chooseMemberList }

    // The read receives addrVm wrapped in SampleSubmitDefaultAddress, so both view models must be
    // resolved above before this block is built.
    XLaunchInit {
        vm.readSendBackInfo(SampleSubmitDefaultAddress(addrVm))
    }

    HomeLayout(title = "样本寄回") {
        // The content factory gets the state holders themselves rather than the delegated values
        // above, so the list content reads them at the point where it renders.
        LazyColumn(content = SendBackSubmitLazyContent(vm.sendBackAddress, addrVm, vm.chooseMemberList, vm))

    }
}

/**
 * Shows one choosable person row. isSelected picks the highlighted icon, the highlighted
 * background image and the highlighted card style. The row does not change its own selection; it
 * only reports taps through onClick.
 */
@Composable
fun SampleSendPeopleChooseView(
    data: UIChooseItem, onClick: () -> Unit = {}
) {
    val headIcon = if (data.isSelected) {
        data.iconH
    } else {
        data.icon
    }

    val bg = if (data.isSelected) {
        R.mipmap.ic_head_icon_bg_h
    } else {
        R.mipmap.ic_head_icon_bg_n
    }

    HStack(modifier = mdf.padding(horizontal = 20.hsp)
        .fillMaxWidth()
        .composed {
            // composed picks the card style when the modifier is applied. A selected row gets the
            // chooser card plus a white background with 16 rounding, and an unselected row gets a
            // plain white card with radius 16.
            if (data.isSelected) {
                this.xChooserCard(true).background(AppStyle.white, AppStyle.roundR16)
            } else {
                this.xWhiteCard(16f)
            }
        }
        .height(77.vsp)
        .xNoRippleClickable { onClick() }) {
        14.hSpacer()
        // The three images are stacked in this order inside one 50-unit box, so each later image
        // is drawn over the one before it: first the background, then the head icon, then the
        // remote picture.
        Box(
            modifier = mdf.size(50.hsp), contentAlignment = Alignment.TopStart
        ) {
            MyResourceImage(
                resId = bg, contentScale = ContentScale.Crop, modifier = { mdf.matchParentSize() }, radius = 10
            )

            MyResourceImage(
                resId = headIcon, contentScale = ContentScale.Crop, modifier = { mdf.matchParentSize() }, radius = 10
            )

            // The Glide image is added only when url is not empty, and it then covers the local
            // head icon. With an empty url the resource icon stays visible.
            if (!data.url.xTextEmpty) {
                MyGlideImage(
                    data.url, contentScale = ContentScale.Crop, modifier = { mdf.matchParentSize() }, radius = 10
                )
            }
        }

        14.hSpacer()
        Column(modifier = mdf.weight(1f)) {
            MyBlackText(
                text = data.title, fontWeight = FontWeight.SemiBold, maxLines = 4, fontSize = 16
            )
            5.vSpacer()
            MyBlackText(
                text = "", alpha = 0.6f, fontWeight = FontWeight.SemiBold, maxLines = 4, fontSize = 16
            )
        }

        // The checkbox and the whole row both call the same onClick, so tapping either one has the
        // same effect for the caller.
        MyAddressCheckBox(data.isSelected, size = 18, onCheckedChange = { onClick() })

        20.hSpacer()
    }
}

/**
 * Renders the return form: return method, sender name, phone, region and detailed address.
 * transferWay is written directly, region goes through cityAreaList, and name, phone and detail go
 * through handler objects built from mViewModel.
 */
@Composable
fun SampleSenBackFillView(mViewModel: AddrVm) {
    val context = LocalContext.current
    val item by remember { mViewModel.item }
    val transferWay by remember { mViewModel.transferWay }
    VStack(modifier = mdf.padding(horizontal = 15.hsp)
        .heightIn(min = 200.vsp)
        .fillMaxWidth()
        .clip(AppStyle.roundR16)
        .background(AppStyle.white)) {

        // All three MyTextInput options get the same transferWay value and write to the same
        // state, so whichever option fires onChange last sets the return method. The first and
        // last boxes are padded and aligned toward the row edges, and the middle one is centred.
        menuItem("回寄方式", titleColor = AppStyle.black4Text, titleWeight = FontWeight.SemiBold, height = 61, rightContent = {
            LazyRow(mdf.fillMaxWidth().padding(horizontal = 0.hsp).height(60.vsp)) {
                item {
                    Box(mdf.fillMaxSize().padding(start = 15.hsp), contentAlignment = Alignment.CenterStart) {
                        MyTextInput(
                            text = transferWay, itemW = 100.hsp, itemH = 30.vsp, onChange = {
                                mViewModel.transferWay.value = it
                            }, callOn = "快递")
                    }

                }
                item {
                    Box(mdf.fillMaxSize(), contentAlignment = Alignment.Center) {
                        MyTextInput(
                            text = transferWay, itemW = 100.hsp, itemH = 30.vsp, onChange = {
                                mViewModel.transferWay.value = it
                            }, callOn = "物流")
                    }

                }
                item {
                    Box(mdf.fillMaxSize().padding(end = 15.hsp), contentAlignment = Alignment.CenterEnd) {
                        MyTextInput(
                            text = transferWay, itemW = 100.hsp, itemH = 30.vsp, onChange = {
                                mViewModel.transferWay.value = it
                            }, callOn = "自带"
                        )
                    }

                }
            }

        }, paddingH = 20, showLine = true)

        // The sender name is read from item.name, and changes are passed to
        // AddressNameInputHandler along with the view model instead of being assigned inline.
        menuItem("寄件人", titleColor = AppStyle.black4Text, titleWeight = FontWeight.SemiBold, height = 61, rightContent = {
            MyInput(
                text = item.name,
                hint = "请输入寄件人",
                imeType = MImeTypeEn.Next,
                onChange = AddressNameInputHandler(mViewModel),
                modifier = { mdf.padding(horizontal = 20.vsp) }
            )
        }, paddingH = 20, showLine = true)

        // The phone field follows the same pattern as the name field, reading item.phone and
        // forwarding changes through AddressPhoneInputHandler.
        menuItem("联系电话", titleColor = AppStyle.black4Text, titleWeight = FontWeight.SemiBold, height = 61, rightContent = {
            MyInput(
                text = item.phone,
                hint = "请输入联系电话",
                imeType = MImeTypeEn.Next,
                onChange = AddressPhoneInputHandler(mViewModel),
                modifier = { mdf.padding(horizontal = 20.vsp) }
            )
        }, paddingH = 20, showLine = true)

        // Assigning through this delegate writes straight into mViewModel.cityAreaList. The picker
        // result is stored there, not in item.region, which only supplies the picker's starting
        // value.
        var cityAreaValue: List<CityBean> by remember { mViewModel.cityAreaList }
        menuItem("所在地区", titleColor = AppStyle.black4Text, titleWeight = FontWeight.SemiBold, height = 61, rightContent = {
            MyCityPicker(context, item.region) {
                cityAreaValue = it
            }
        }, paddingH = 20, showLine = true)

        Column(mdf.padding(horizontal = 20.hsp)) {
            14.vSpacer()
            MyBlackText(
                text = "详细地址", fontWeight = FontWeight.SemiBold, maxLines = 4
            )
            13.vSpacer()
            // Unlike the fields above, the detail field allows several lines and uses the Done IME
            // action. Its changes go to SampleFillViewInputAction.
            MyInput(text = item.detail,
                hint = "请输入详细地址",
                singleLine = false,
                imeType = MImeTypeEn.Done,
                maxLength = 0,
                onChange = SampleFillViewInputAction(mViewModel))
            26.vSpacer()
        }

        11.vSpacer()
    }

}

/**
 * Shows an AddressBean on a tinted gradient card with three rows. Each row's content comes from a
 * factory that is called with the row's scope as this, so it lays out inside the HStack with
 * spaceBetween.
 */
@Composable
fun SampleSendBackCardView(data: AddressBean) {
    // Modifier order matters here. The 15-unit outer padding comes before the gradient, so the
    // card is inset from the screen edges. The 20-unit padding comes after it, so the text sits
    // inside the gradient.
    VStack(modifier = mdf.padding(horizontal = 15.hsp).xGradientBackground(colors = listOf(
            "#FFFEC866".xComposeColor.copy(alpha = 0.1f),
            "#FFF07201".xComposeColor.copy(alpha = 0.1f)
        ), angle = 167f, cornerRadius = 16.hsp).padding(horizontal = 20.hsp)) {
        HStack(modifier = mdf.padding(top = 16.vsp).fillMaxWidth(), spaceBetween = true) {
            SampleCardViewReceiverDetail(data)(this)
        }
        9.vSpacer()
        HStack(modifier = mdf.fillMaxWidth(), spaceBetween = true) {
            SampleCardViewReceiverName(data)(this)
        }
        9.vSpacer()
        HStack(modifier = mdf.fillMaxWidth(), spaceBetween = true) {
            SampleCardViewReceiverPhone(data)(this)
        }
        24.vSpacer()
    }
}

/**
 * In a preview there is no app context, so the screen falls back to creating its view models by
 * reflection.
 */
@Preview
@Composable
fun SampleSendBackV2Preview() {
    SampleSendBackSubmitScreen()
}
