/*
 * Builds the order-confirmation card: a list of cart items, an optional coupon row, price totals,
 * a remark box and a purchase-agreement footer. OrderDetailInfoView reads the item list, checkout
 * totals and remark from an OrderVm, and reads the selected coupon from the shared appViewModel.
 * It asks the view model to recompute totals whenever the coupon changes. Each item is drawn by
 * GoodCartItemView, which shows either a fixed quantity label or GoodCartCountView as a stepper.
 * The stepper keeps no count of its own and only reports taps, so the caller must update the count
 * and pass it back.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyStillList
import com.leaf.composelib.view.menuItem
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.good.xTestingCount
import com.leaf.game.edh.data.order.toGoodListBean
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.ext.xFloatFormat

/**
 * The view model comes from the vm argument first; only when that is null does the context check
 * below choose between reflection and the compose viewModel() owner.
 */
@Composable
fun OrderDetailInfoView(isSetExchange: Boolean = false, vm: OrderVm? = null) {
    // Without an app context there is no ViewModelStoreOwner, so the view model is created directly
    val mViewModel = vm ?: if (ComposeLibApp.context.get() == null) {
        // Reflection requires OrderVm to have a public no-argument constructor.
        OrderVm::class.java.newInstance()
    } else {
        viewModel<OrderVm>()
    }
    // remember keeps the list object read on first composition, so later recompositions reuse it
    // instead of reading mViewModel.goodList again.
    val goodList = remember { mViewModel.goodList }
    // Delegating with by reads currentCoupon as State, so choosing a new coupon recomposes this
    // view and restarts the effect below.
    val coupon by remember { appViewModel.currentCoupon }
    val checkoutInfo by remember { mViewModel.checkoutInfo }
    val mContext = LocalContext.current
    // Runs once on entry and again whenever the coupon value changes, so the payable total is
    // recomputed for the newly chosen coupon; setting an equal value does not retrigger it.
    LaunchedEffect(coupon) {
        mViewModel.refreshPayTotal()
    }
    VStack(
        mdf
            .fillMaxWidth()
            .xWhiteCard(),
    ) {
        17.vSpacer()
        //商品信息
        MyStillList(
            goodList,
            itemPadding = 10.0,
        ) { item, _ ->
            GoodCartItemView(item.toGoodListBean(), count = item.totalNum)
        }
        // The coupon row below is hidden when isSetExchange is true, so that case shows only the
        // items and totals.
        30.vSpacer()
        //优惠券
        VisibleStack(
            !isSetExchange,
            onModifier = { fillMaxWidth() },
        ) {
            // The chosen coupon's row: a tap lists the checkout's coupons to choose one from
            CouponVisibleStackContent(appViewModel.currentCoupon, mContext, mViewModel.checkoutInfo)
        }
        //商品信息总计
        HStack(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp),
            spaceBetween = true,
        ) {
            // Goods total, shipping and payable amount each format a checkoutInfo price to two
            // decimals; checkoutInfo is read through a State delegate, so a new checkout object
            // refreshes all three rows.
            MyBlackText(
                "商品金额",
                textSize = 15,
                alpha = 0.6f,
            )
            MyBlackText(
                "¥${checkoutInfo?.orderTotalPrice.xFloatFormat(2)}",
                textSize = 15,
                fontWeight = FontWeight.SemiBold,
            )
        }
        14.vSpacer()
        HStack(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp),
            spaceBetween = true,
        ) {
            MyBlackText(
                "运费",
                textSize = 15,
                alpha = 0.6f,
            )
            MyBlackText(
                "¥${checkoutInfo?.expressPrice.xFloatFormat(2)}",
                textSize = 15,
                fontWeight = FontWeight.SemiBold,
            )
        }
        14.vSpacer()
        // The payable row draws its own divider and uses the primary color, setting the final
        // price apart from the two subtotal rows above.
        menuItem(
            "实付款",
            titleColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15,
            height = 60,
            rightContent = {
                MyCustomText(
                    "¥${checkoutInfo?.orderPayPrice.xFloatFormat(2)}",
                    textSize = 16,
                    color = AppStyle.primaryColor,
                    fontWeight = FontWeight.Bold,
                )
            },
            paddingStart = 0,
            paddingEnd = 15,
            showDivider = true,
            dividerColor = AppStyle.lineColor,
        )
        15.vSpacer()
        //备注
        ZStack(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp)
                .background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                .padding(
                    top = 6.vsp,
                    bottom = 12.vsp,
                )
                .heightIn(min = 50.vsp),
        ) {
            // The remark is read from the view model's remark state; the box has a minimum height
            // of 50, so an empty remark still shows a grey field.
            MyBlackText(
                mViewModel.remark.value,
                textSize = 14,
                alpha = 0.6f,
            )
        }
        110.vSpacer()
        Row(
            modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 15.hsp),
            verticalAlignment = Alignment.Top
        ) {
            MyResourceImage(
                R.mipmap.ic_help_info_star,
                mdf = { size(12.hsp) },
            )
            8.hSpacer()
            Column {
                MyBlackText(
                    "示例健康提示",
                    maxLines = 1,
                    alpha = 0.3f,
                    fontWeight = FontWeight.SemiBold,
                )
                10.vSpacer()
                MyBlackText(
                    "匿名用户ID隐私保护、顺丰包邮、7天无理由退货、7天价格保护、下单即视为接受",
                    maxLines = 1,
                    alpha = 0.3f,
                    textSize = 12
                )
                MyBlackText(
                    "《示例健康用户购买协议》",
                    textSize = 12,
                    maxLines = 1,
                    modifier = mdf.xNoRippleClickable {
                        // Tapping the agreement title opens a bottom alert whose content is a
                        // fixed composable that takes no parameters.
                        mContext.showBottomComposeAlert(content = ComposableSingletonsOrderDetailViews.`lambda-2`)
                    }
                )
            }
            // The weighted spacer takes the remaining width, so the text column stays left-aligned
            // next to the icon.
            Spacer(modifier = mdf.weight(1f))
        }
        26.vSpacer()
    }

}

/**
 * Draws one cart line: image, name with optional status text, tested-indicator count, price,
 * optional original price, and then either a quantity label or a stepper. When isEditable is
 * false, the callbacks are never used and count is only displayed.
 */
@Composable
fun GoodCartItemView(
    data: GoodListBean = GoodListBean(), isShowStatus: Boolean = true, statusText: String? = null, count: Int = 1,
    isEditable: Boolean = false, onPlus: () -> Unit = {}, onMinus: () -> Unit = {}, upCount: (Int) -> Unit = {},
    mh: Int = 20
) {
    val price = data.goodsPrice
    val priceOrigin = data.goodsLinePrice
    Row(
        modifier = mdf
            .fillMaxWidth()
            .padding(horizontal = mh.hsp)
        ,
        verticalAlignment = Alignment.Top
    ) {
        MyGlideImage(
            url = data.filePath,
            contentScale = ContentScale.Crop,
            radius = 16,
            bgColor = AppStyle.colorImage,
            mdf = { size(80.hsp) },
        )
        14.hSpacer()
        Column {
            2.vSpacer()
            HStack {
                MyBlackText(
                    data.goodsName,
                    textSize = 17,
                    fontWeight = FontWeight.SemiBold,
                    alpha = 0.95f,
                )
                Spacer(modifier = mdf.weight(1f))
                VisibleStack(isShowStatus) {
                    MyBlackText(
                        statusText ?: "",
                        textSize = 12,
                        fontWeight = FontWeight.SemiBold,
                        alpha = 0.3f,
                    )
                }
            }
            3.vSpacer()
            data.xTestingCount()
            MyBlackText(
                "检测${data.xTestingCount()}项指标",
                fontWeight = FontWeight.SemiBold,
                alpha = 0.4f,
                textSize = 14,
            )
            8.vSpacer()
            HStack {
                MyCustomText(
                    "¥${price.xFloatFormat(2)}",
                    color = AppStyle.primaryColor,
                    fontWeight = FontWeight.Bold,
                    textSize = 16,
                )
                5.hSpacer()
                // The original price appears only when its two-decimal text, parsed back to a
                // Double, is at least appViewModel.moneyMinValue, so the test matches what would
                // be shown; for example, a value shown as 0.00 is compared as 0.0.
                VisibleStack(
                    priceOrigin.xFloatFormat(2).toDouble() >= appViewModel.moneyMinValue
                ) {
                    MyBlackText(
                        "¥${priceOrigin.xFloatFormat(2)}",
                        textSize = 12,
                        fontWeight = FontWeight.SemiBold,
                        alpha = 0.3f,
                    )
                }
                Spacer(modifier = mdf.weight(1f))
                // Editable rows get the stepper; other rows get a fixed label, such as X3 for a
                // count of 3.
                if (isEditable) {
                    GoodCartCountView(count, upCount, onPlus, onMinus)
                } else {
                    MyBlackText(
                        "X$count",
                        textSize = 12,
                        fontWeight = FontWeight.SemiBold,
                        alpha = 0.3f,
                    )
                }
            }
        }
    }
}

/**
 * Shows a minus button, the current count and a plus button. count is only displayed and never
 * changed here, so the caller must change it in onMinus or onPlus and recompose with the new
 * value; this view applies no lower or upper bound.
 */
@Composable
fun GoodCartCountView(
    count: Int = 10,
    upCount: (Int) -> Unit = {},
    onPlus: () -> Unit = {},
    onMinus: () -> Unit = {}
) {
    val bgColor = "#FFF6F6F6".xComposeColor
    val shape = RoundedCornerShape(4.hsp)
    HStack {
        ZStack(
            mdf.size(24.hsp).background(bgColor, shape)
                .xNoRippleClickable { onMinus() },
            true
        ) {
            MyBlackText(
                "-",
                fontWeight = FontWeight.SemiBold,
                alpha = 0.6f,
            )
        }
        2.hSpacer()
        // The count box sets only a height and horizontal padding, so its width grows with the
        // number of digits while both buttons stay 24 square.
        ZStack(
            mdf.height(24.hsp).background(bgColor, shape).padding(horizontal = 2.hsp),
            true
        ) {
            MyBlackText(
                count.toString(),
                alpha = 0.3f,
                fontWeight = FontWeight.SemiBold,
            )
        }
        2.hSpacer()
        ZStack(
            mdf.size(24.hsp).background(bgColor, shape)
                .xNoRippleClickable { onPlus() },
            true
        ) {
            MyBlackText(
                "+",
                fontWeight = FontWeight.SemiBold,
                alpha = 0.6f,
            )
        }
        2.hSpacer()
    }
}

/**
 * Calls OrderDetailInfoView without a vm, so the view model comes from its fallback resolution,
 * wrapped in HomeLayout.
 */
@Preview
@Composable
fun OrderDetailInfoViewPreview() {
    HomeLayout {
        OrderDetailInfoView()
    }
}
