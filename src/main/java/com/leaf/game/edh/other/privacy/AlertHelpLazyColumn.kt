package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.data.other.HelpContentBean

internal class AlertHelpLazyColumn(
    private val contentDelegate: MutableState<HelpContentBean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Item order is fixed: 15.hsp gap, top card, 30.hsp gap, then the web content.
        lazyColumn.item {
            Spacer(mdf.height(15.hsp))
        }
        // Keys -407212036 and -943126086 match the trace keys used by AlertHelpTopCard and
        // AlertHelpWebContent.
        lazyColumn.item(content = composableLambdaInstance(-407212036, true, AlertHelpTopCard(contentDelegate)))
        lazyColumn.item {
            Spacer(mdf.height(30.hsp))
        }
        lazyColumn.item(content = composableLambdaInstance(-943126086, true, AlertHelpWebContent(contentDelegate)))
    }
}
