/*
 * Builds the box-scoped main button for the bottom bar, labelled "立即兑换" when isSetExchange is true
 * and "提交订单" otherwise. Its click lambda is remembered with onSubmit as the key, so it is rebuilt
 * only when that callback changes.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.btnMain

internal fun OrderDetailBottomViewPayContent(
    isSetExchange: Boolean,
    onSubmit: () -> Unit
): @Composable BoxScope.() -> Unit = {
    btnMain(
        if (isSetExchange) "立即兑换"
        else "提交订单",
        178,
        40,
        weight = FontWeight.SemiBold,
        modifier = OrderDetailBottomViewPrimaryModifier(),
        onClick = remember(onSubmit) { OrderDetailBottomViewSubmitAction(onSubmit) },
    )
}
