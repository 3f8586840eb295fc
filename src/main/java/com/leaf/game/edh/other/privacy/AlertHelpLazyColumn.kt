/*
 * Fills a lazy list with four items in a fixed order: a 15.hsp gap, the top card, a 30.hsp gap,
 * then the web content.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.data.other.HelpContentBean

internal class AlertHelpLazyColumn(
    private val contentDelegate: MutableState<HelpContentBean?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Spacer(mdf.height(15.hsp))
        }
        lazyColumn.item { AlertHelpTopCard(contentDelegate) }
        lazyColumn.item {
            Spacer(mdf.height(30.hsp))
        }
        // The card and the web content read the same contentDelegate, so assigning a new bean
        // updates both together.
        lazyColumn.item { AlertHelpWebContent(contentDelegate) }
    }
}
