/*
 * Renders the shopping cart screen and its list entries. CartScreen loads the cart once through
 * CartVm, then shows every entry through MyList with item content built from the view model. A
 * local editing flag picks one of two bottom bars: a checkout bar or a delete bar. Both bars take
 * their select-all state from every entry's uiChecked flag, and the checkout bar also sums the
 * checked entries into a total. CartGoodItemView lays out one entry and measures its own card so
 * that its checkbox column matches the card's height.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.xTestingCount
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.toGoodListBean
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.mall.CartVm
import com.leaf.game.edh.ui.order.GoodCartCountView
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyCartCheckBox
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonActionView
import com.leaf.mxbaselib.ext.xDecimalFmt

@Composable
fun CartScreen() {
    // Local UI state, flipped by the action button in the title bar, that picks which bottom bar
    // is shown. Because it uses remember, it resets whenever CartScreen leaves composition.
    var isEditingMode by remember { mutableStateOf(false) }
    // 没有 Context 时直接实例化 ViewModel
    val vm: CartVm = if (ComposeLibApp.context.get() == null) {
        CartVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // remember keeps the list object taken on first composition. Every read below sees changes
    // only through that same object, so the cart must be updated in place, not replaced.
    val data = remember { vm.cartList }


    // Keyed on Unit, so the fetch runs once each time CartScreen enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        vm.getCartList()
    }


    HomeLayout(
        title = "购物车",
        hasAction = true,
        actionView = {
            buttonActionView(
                actionText = if (isEditingMode) "完成" else "管理",
                onClick = { isEditingMode = !isEditingMode }
            )
        },
        bottomView = {
            Column(
                mdf
                    .fillMaxWidth()
                    .homeTabShadow()
                    .padding(bottom = 23.vsp)
            ) {

                // all() returns true for an empty list, so an empty cart shows select-all as
                // checked.
                val isFuChecked = data.all { it.uiChecked }

                if (isEditingMode) {
                  // The number of checked entries goes into the delete button's content.
                  val  countChecked = data.count { it.uiChecked }
                    // 编辑状态的底部栏
                    CartBottomEditView(
                        isFuChecked = isFuChecked,
                        countChecked = countChecked,
                        onFuCheckedChange = CartScreenFullCheck(vm),
                        deleteBloc = CartScreenDeleteSelected(vm)
                    )
                } else {

                    // Only checked entries count, each as quantity times price. goodsPrice first
                    // goes through xFloatFormat(2) and is then parsed to a Double. For example, 2
                    // × 19.90 plus 1 × 5.00 gives 44.8, shown after xDecimalFmt(2). With nothing
                    // checked the sum is 0.0.
                    val totalPrice = data.filter { it.uiChecked }
                        .sumOf { bean ->
                            bean.totalNum *
                                    bean.goodsPrice.xFloatFormat(2).toDouble()
                        }

                    // 普通状态的底部栏
                    CartBottomNormalView(
                        isFuChecked = isFuChecked,
                        price = totalPrice.xDecimalFmt(2),
                        onFuCheckedChange = CartScreenFullCheckAll(vm),
                        checkOutFun = CartScreenCheckOut(vm),
                    )
                }
            }
        },
    ) {

        3.vSpacer()

        // The no-data view needs both an empty list and a finished load. Before the first
        // response, an empty MyList is rendered instead.
        if (data.isEmpty() && vm.isApiLoaded()) {
            ContentNoDataView()
        } else {
            // Each row's content, including its check and count callbacks, comes from
            // CartItemContent bound to the same vm.
            MyList(
                data,
                12.0,
                itemContent = CartItemContent(vm)
            )
        }

    }

}

// --- 底部栏的 Composable 函数 ---

/**
 * “编辑状态”的底部栏
 */
@Composable
fun CartBottomEditView(
    isFuChecked: Boolean = false,
    countChecked: Int = 1,
    deleteBloc: () -> Unit = { },
    onFuCheckedChange: (Boolean) -> Unit = { },
) {
    // Same left part as the normal bar: select-all box and label. The delete button replaces the
    // total and checkout.
    HStack(
        modifier = mdf
            .padding(start = 30.hsp, end = 20.hsp)
            .padding(vertical = 10.vsp)
    ) {

        // Passes the new checked value straight up. The parent decides how every entry changes.
        MyCartCheckBox(
            isFuChecked,
            false,
            size = 20,
            onCheckedChange = { onFuCheckedChange(it) }
        )

        11.hSpacer()
        MyCustomText(
            text = "全选",
            textColor = "#FF999999".xComposeColor
        )

        // The weighted spacer takes the free width, pushing the delete button to the end of the
        // row.
        Spacer(mdf.weight(1f))

        // Delete button: a rounded primary-colour pill whose content is built from deleteBloc and
        // the checked count.
        HStack(
            modifier = mdf
                .height(40.vsp)
                .background(AppStyle.primaryColor, AppStyle.roundR12)
                .padding(horizontal = 20.hsp),
            content = CartBottomEditViewContent(deleteBloc, 0, countChecked)
        )

    }
}

/**
 * “普通状态”的底部栏
 */
@Composable
fun CartBottomNormalView(
    isFuChecked: Boolean = false,
    price: String? = null,
    checkOutFun: () -> Unit = {},
    onFuCheckedChange: (Boolean) -> Unit = { },
) {

    // Checkout bar: select-all on the left; total and checkout button pushed right by the weighted
    // spacer.
    HStack(
        modifier = mdf
            .padding(start = 30.hsp, end = 20.hsp)
            .padding(vertical = 10.vsp)
    ) {

        MyCartCheckBox(
            isFuChecked,
            false,
            size = 20,
            onCheckedChange = { onFuCheckedChange(it) }
        )

        11.hSpacer()
        MyCustomText(
            text = "全选",
            textColor = "#FF999999".xComposeColor
        )

        Spacer(mdf.weight(1f))

        // 总价格文本
        MyCustomText(
            text = "合计:",
            size = 13,
            textColor = AppStyle.gray99Text,
        )
        2.hSpacer()
        // price arrives already formatted by the caller. This view only prefixes the currency
        // sign.
        MyCustomText(
            text = "¥" + price.sText,
            size = 16,
            textColor = AppStyle.primaryColor,
            fontWeight = FontWeight.W900,
        )

        13.hSpacer()

        // 结算按钮
        btnMain(
            text = "结算",
            w = 100,
            h = 45,
            fontWeight = FontWeight.SemiBold,
            onModifier = CartBottomNormalViewModifier,
            onClick = { checkOutFun() },

            )
    }

}

/**
 * 购物车列表项
 */
@Composable
fun CartGoodItemView(
    data: CartBean = CartBean(),
    onCheckChange: (Boolean) -> Unit = { },
    onPlus: () -> Unit = { },
    upCount: (Int) -> Unit = { },
    onMinus: () -> Unit = { },
) {

    // Card height in pixels from the last layout pass. It starts at 0, so the first frame gives
    // the checkbox column zero height until the measurement triggers a recomposition.
    var cardH by remember { mutableStateOf(0f) }

    Row(
        modifier = mdf
            .padding(horizontal = 15.hsp)
            .fillMaxWidth()
            .xWhiteCard()
            .padding(vertical = 23.vsp)
            .padding(start = 15.hsp, end = 17.hsp)
            .onGloballyPositioned {
                // The callback sits after both padding modifiers, so this is the inner content
                // height without the 23 vertical padding.
                cardH = it.boundsInRoot().height // 此处依然是 px 值
            }
        ,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // Converts the stored pixel height to dp with the current density, so the checkbox column
        // spans the card's content height.
        VStack(mdf.height(with(LocalDensity.current) { cardH.toDp() }), true) {
            // 选中图标
            MyCartCheckBox(
                initValue = data.uiChecked,
                size = 20,
                onCheckedChange = { onCheckChange(it) }

            )
        }

        16.hSpacer()
        // 商品图片
        MyGlideImage(
            url = data.filePath,
            contentScale = ContentScale.Crop,
            radius = 16,
            bgColor = AppStyle.colorImage,
            onModifier = CartGoodItemViewSizeModifier
        )

        14.hSpacer()

        Column {

            MyBlackText(
                text = data.goodsName,
                size = 17,
                maxLines = 1,
                fontWeight = FontWeight.SemiBold

            )

            3.vSpacer()

            // The indicator count is computed after converting the cart entry with toGoodListBean.
            MyBlackText(
                text = "检测${data.toGoodListBean().xTestingCount()}项指标",
                maxLines = 4,
                size = 14,
                alpha = 0.4f,
            )

            5.vSpacer()

            HStack {

                MyCustomText(
                    text = "¥${data.goodsPrice}",
                    size = 16,
                    textColor = AppStyle.primaryColor,
                    fontWeight = FontWeight.W900,
                )


                3.hSpacer()

                // The list price is shown faded and struck through next to the selling price.
                MyCustomText(
                    text = "¥${data.goodsLinePrice}",
                    size = 11,
                    textColor = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
                    decoration = TextDecoration.LineThrough
                )

                Spacer(mdf.weight(1f))

                // Shows totalNum. The plus, minus and typed-count callbacks pass through unchanged
                // to the row's owner.
                GoodCartCountView(
                    count = data.totalNum,
                    upCount = upCount,
                    onPlus = onPlus,
                    onMinus = onMinus
                )

            }

        }

    }

}


/**
 * The preview calls the full screen, so CartVm is resolved by the same context check at the top of
 * CartScreen.
 */
@Preview(device = "spec:width=360dp,height=800dp")
@Composable
fun CartScreenPreview() {
    CartScreen()
}
