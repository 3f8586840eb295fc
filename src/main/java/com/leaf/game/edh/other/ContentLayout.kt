/*
 * Wraps caller content with an empty-state alternative. Two VisibleStack calls get opposite flags:
 * isEmptyShow for the no-data view and its negation for the content.
 */
package com.leaf.game.edh.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.game.edh.ui.cart.ContentNoDataView
import com.leaf.game.edh.view.VisibleStack

// Shows the no-data view when isEmptyShow is set, the content otherwise.
@Composable
fun ContentNoDataWrapView(
    isEmptyShow: Boolean = false,
    mTop: Int = 52,
    onModifier: (Modifier) -> Modifier = { it },
    content: @Composable () -> Unit,
) {
    VisibleStack(isEmptyShow) {
        ContentNoDataView(mTop)
    }
    // Only this stack receives onModifier, so the no-data view is never changed by it.
    VisibleStack(isVisible = !isEmptyShow, onModifier = onModifier) {
        content()
    }
}
