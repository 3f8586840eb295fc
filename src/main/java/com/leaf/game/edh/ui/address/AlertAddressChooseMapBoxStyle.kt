/*
 * Styles a small box that dismisses on tap: it is fixed at 51 hsp by 27 vsp, clickable without a
 * ripple, and filled grey with 10 hsp rounded corners.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable

private class AlertAddressChooseMapBoxStyle(
    private val dismissBloc: () -> Unit,
) : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        // Sizing comes before the click handler and the background, so both the tap area and the
        // fill cover exactly that box.
        return it
            .width(51.hsp)
            .height(27.vsp)
            .xNoRippleClickable(
                onClick = AlertAddressChooseMapDismissAction(dismissBloc)
            )
            .background("#FFF4F4F4".xComposeColor, RoundedCornerShape(10.hsp))
    }
}
