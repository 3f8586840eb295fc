/*
 * Holds shared composable lambdas for the app privacy alert: two fixed-height vertical spacers for
 * lazy list items, and a column body.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer

object ComposableSingletonsAlertAppPrivacyView {
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        10.vSpacer()
    }
    internal var lambda2: @Composable LazyItemScope.() -> Unit = {
        19.vSpacer()
    }
    /**
     * The weight(1f) spacer takes all free column height, so AlertAppPrivacyView ends up at the
     * bottom.
     */
    internal var lambda3: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = mdf.weight(1f))
        AlertAppPrivacyView()
    }
}
