package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.getHsp
import com.leaf.composelib.ext.getVsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.view.HStack

class DetectBadgeBox(
    val detailInvoke: DetectDetailInvoke?,
    val days: MutableState<Int>
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun BoxScope.invoke() {

        // Horizontal inset uses getHsp and the top offset uses getVsp, so each axis scales with
        // its own helper.
        HStack(
            modifier = mdf
                .padding(horizontal = getHsp(20))
                .padding(top = getVsp(27)),
            content = DetectBadgeRow(detailInvoke, days)
        )

    }

}
