package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showToolTipAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.DataValueBean
import com.leaf.game.edh.data.isReceived
import com.leaf.game.edh.data.lifeSpanValid
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.buttonDialogClose

/**
 * Shows a coupon list dialog in which each unreceived coupon can be claimed through CouponVm, and
 * tapping a row hands that coupon to onConfirm; isChooseOnly turns it into a picker by hiding the
 * claim buttons and the rules link.
 */
@Composable
fun AlertCouponGetView(
    list: List<CouponItemBean> = emptyList(),
    dismissBloc: () -> Unit = {},
    hasMemory: Boolean = false,
    isChooseOnly: Boolean = false,
    onConfirm: (CouponItemBean) -> Unit = {},
) {
    // The list is copied into state only on first composition, because remember has no key, so a
    // new list argument is ignored later; only readCouponList and a successful claim replace it.
    val listState = remember { mutableStateOf(list) }

    // Without an app context (e.g. preview) the view models are created directly
    val vm = if (ComposeLibApp.context.get() == null) {
        // Reflective creation needs a public no-argument constructor and gives a fresh instance on
        // every recomposition, unlike viewModel, which reuses the scoped one.
        CouponVm::class.java.newInstance()
    } else {
        viewModel<CouponVm>()
    }
    val couponListVm = if (ComposeLibApp.context.get() == null) {
        CouponListVm::class.java.newInstance()
    } else {
        viewModel<CouponListVm>()
    }
    // The type is set on each recomposition, before the read below, so readCouponList sees the
    // normal status.
    couponListVm.type = CouponStatusEn.normal
    // With hasMemory, the list read through couponListVm overwrites whatever list was passed in,
    // once its callback fires.
    if (hasMemory) {
        XLaunchInit(false) {
            couponListVm.readCouponList {
                listState.value = it
            }
        }
    }
    val context = LocalContext.current
    VStack(
        modifier = mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp)
    ) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText("优惠券", maxLines = 1, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose(22) {
                dismissBloc()
            }
            23.hSpacer()
        }
        23.vSpacer()
        // The empty flag is read from the current state, so a list that becomes empty after a
        // reload switches to the no-data branch.
        ContentNoDataWrapView(
            listState.value.isEmpty(), 0,
        ) {
            // Each row treats a coupon as received when isReceived is true or the dialog is
            // choose-only, which sets both the label and the grey versus primary button colour.
            MyList(
                listState.value, 15.0, onModifier = {
                    it.heightIn(max = 417.vsp)
                }, itemContent = { it, _ ->
                    val isReceiv = it.isReceived() || isChooseOnly
                    val btnTitle = if (isReceiv) {
                        "已领取"
                    } else {
                        "领取"
                    }
                    val btnColor = if (isReceiv) {
                        "#FFAFB2B4".xComposeColor
                    } else {
                        AppStyle.primaryColor
                    }
                    CouponItemView(
                        data = it,
                        status = if (it.lifeSpanValid()) {
                            // Status is chosen per coupon: a valid lifespan gives normal, anything
                            // else expired, independent of whether it was received.
                            CouponStatusEn.normal
                        } else {
                            CouponStatusEn.expired
                        },
                        bgColor = "#FFF6F6F6".xComposeColor,
                        hasRightContent = true, rightContent = {
                            if (!isChooseOnly) {
                                // The claim button exists only outside choose-only mode, so in
                                // that mode the row has no right-hand action at all.
                                btnMainOutline(
                                    text = btnTitle,
                                    width = 65,
                                    height = 33,
                                    radius = 19f,
                                    textColor = btnColor,
                                    onClick = {
                                        if (!isReceiv) {
                                            // Only unreceived coupons trigger a request; the list
                                            // changes only when the callback runs.
                                            vm.receiveCoupon(it.couponId) {
                                                // map builds a new list instead of mutating items,
                                                // which is what makes the state change and triggers
                                                // recomposition; every entry sharing the couponId is
                                                // updated.
                                                listState.value = listState.value.map { c ->
                                                    if (c.couponId == it.couponId) {
                                                        // Only the state field changes; all other coupon
                                                        // fields are copied unchanged.
                                                        c.copy(state = DataValueBean("已领取", 0))
                                                    } else c
                                                }
                                            }
                                        }
                                    }
                                )
                                13.hSpacer()
                            }
                        }, onModifier = { m ->
                            m.xNoRippleClickable {
                                // The whole row is clickable and passes the coupon to onConfirm
                                // whether it is received, unreceived or expired.
                                onConfirm(it)
                            }
                        }
                    )
                }
            )
        }
        // The rules link and its top padding appear only when not in choose-only mode.
        VisibleStack(onModifier = {
            padding(top = 23.vsp)
        }, visible = !isChooseOnly) {
            HStack(modifier = mdf.padding(horizontal = 100.hsp)
                .fillMaxWidth()
                .xNoRippleClickable {
                    // Tapping anywhere in the padded row opens a tooltip alert holding the fixed
                    // rules text.
                    context.showToolTipAlert {
                        Text(
                            "根据《中华人民共和国电子商务法》规定，优惠券为免费获赠，无需付款即可随机获得。本代金券不收取任何费用，仅在领取后有效期内可在指定范围使用。"
                        )
                    }
                }, true
            ) {
                Image(painter = painterResource(R.drawable.ic_info_faq), contentDescription = "")
                13.hSpacer()
                MyBlackText("规则说明", fontSize = 13)
            }
        }
        // Bottom spacing is drawn in both modes, even when the rules link is hidden.
        56.vSpacer()
    }
}

/**
 * The preview uses all defaults: an empty list, so the no-data branch shows, with no-op callbacks
 * and claim buttons enabled.
 */
@Composable
fun AlertCouponGetViewPreview() {
    AlertPreviewLayout {
        AlertCouponGetView()
    }
}
