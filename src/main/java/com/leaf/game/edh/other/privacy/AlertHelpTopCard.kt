/*
 * Shows the top image card across the list width, inset 30.hsp on each side, with its height set
 * by a 315:79 aspect ratio.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.ZStack

@Composable
internal fun AlertHelpTopCard(
    contentDelegate: MutableState<HelpContentBean?>
) {
    ZStack(
        modifier = mdf.fillMaxWidth().padding(horizontal = 30.hsp).aspectRatio(315f / 79f),
        true
    ) {
        AlertHelpTopImage(contentDelegate)
    }
}
