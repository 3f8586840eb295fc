/*
 * Renders one cart row. It builds remembered callbacks for the row's checkbox and quantity
 * controls and passes them to CartGoodItemView. Each callback is keyed on the view model, the item
 * and its index, so it is rebuilt only when one of those changes.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.ui.mall.CartVm

data class CartItemContent(private val viewModel: CartVm) :
    @Composable (CartBean, Int) -> Unit {
    @Composable
    override fun invoke(item: CartBean, index: Int) {
        val onCheckedChange = remember(viewModel, index, item) {
            CartScreenItemChecked(viewModel, index, item)
        }
        // 增加数量
        val onIncrease: () -> Unit = remember(viewModel, item, index) {
            {
                viewModel.updateCartItem(
                    item.goodsId, item.totalNum + 1,
                    CartScreenItemIncrement(viewModel, index, item)
                )
            }
        }
        // 数量手动修改
        val onQuantityChange: (Int) -> Unit = remember(viewModel, item, index) {
            {
                viewModel.updateCartItem(item.goodsId, it) {
                    // The copy carries the new count and replaces the entry at the same index in
                    // cartList, so the list holds the updated item.
                    item.copy(totalNum = it).apply {
                        viewModel.cartList[index] = this
                    }
                }
            }
        }

        // 减少数量
        val onDecrease: () -> Unit = remember(viewModel, item, index) {
            {
                viewModel.updateCartItem(item.goodsId, item.totalNum - 1) {
                    // The requested count is one less, but the stored copy never drops below 1.
                    // For example, from a count of 1 the row asks for 0 and still keeps 1.
                    item.copy(totalNum = maxOf(item.totalNum - 1, 1)).apply {
                        viewModel.cartList[index] = this
                    }
                }
            }
        }

        CartGoodItemView(item, onCheckedChange, onIncrease, onQuantityChange, onDecrease)
    }
}
