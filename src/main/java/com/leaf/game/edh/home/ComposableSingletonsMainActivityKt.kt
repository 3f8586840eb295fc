/*
 * Holds one reusable composable column-content lambda that puts a weighted spacer above
 * HomeTabView.
 */
package com.leaf.game.edh.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.mdf

object ComposableSingletons_MainActivityKt {
    /**
     * The spacer comes first, so HomeTabView is placed after it at the column's end.
     */
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {
        Spacer(mdf.weight(1f))
        HomeTabView()
    }
}
