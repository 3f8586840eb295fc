/*
 * Holds composable lambdas for the mine page as object fields, so every caller shares one instance
 * instead of building a new lambda. Each lambda takes the scope it is placed in. The dialog lambda
 * uses BoxScope to center itself and receives the caller's click callback.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.ui.coupon.AlertSetExchangeView

/**
 * 我的页面
 */
object ComposableSingletons_MineScreenKt {
    /**
     * 兑换弹框
     */
    internal val lambda_1: @Composable BoxScope.(() -> Unit) -> Unit = { onClick ->
        AlertSetExchangeView({ align(Alignment.Center) }, { onClick() })
    }

    /**
     * 间距
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        vSpacer(h = 10)
    }

    /**
     * Draws ic_mine_next square at 10.hsp, since size sets width and height alike.
     */
    internal val lambda_3: @Composable () -> Unit = {
        MyResourceImage(R.mipmap.ic_mine_next) { mdf.size(10.hsp) }
    }

    /**
     * Places MineScreen inside a column scope.
     */
    internal val lambda_4: @Composable ColumnScope.() -> Unit = {
        MineScreen()
    }
}
