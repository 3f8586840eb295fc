package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.view.HStack

class DetectBadgeBox(
    val detailInvoke: DetectDetailInvoke?,
    val days: MutableState<Int>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {

        // Horizontal inset uses hsp and the top offset uses vsp, so each axis scales with
        // its own helper.
        HStack(
            modifier = mdf
                .padding(horizontal = 20.hsp)
                .padding(top = 27.vsp),
            content = DetectBadgeRow(detailInvoke, days)
        )

    }

}
