/*
 * Small list placeholders: one for a list with no items, and one shown at the end of a list while
 * another page loads.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.DefaultLoadingIndicator
import com.leaf.composelib.view.MyGrayText
import com.leaf.game.edh.ui.cart.ContentNoDataView

/** Empty state of the sampling-point list: the app's no-data picture. */
@Composable
fun AppEmpty() {
    ContentNoDataView(0)
}

/** Footer of a list while more pages may come: a small spinner and the tip text. */
@Composable
fun AppLoadMoreTip(tip: String) {
    // Full width with centred content keeps the spinner and the tip together in the middle of the
    // row.
    Row(mdf.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
        DefaultLoadingIndicator()
        8.hSpacer()
        // The tip is set in small grey text.
        MyGrayText(tip, size = 12)
    }
}
