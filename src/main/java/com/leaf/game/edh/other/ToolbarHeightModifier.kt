/*
 * Sizes the toolbar to 44 vsp, or to statusPadding plus 44 with statusPadding as top padding,
 * leaving a 44-unit area below it.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.PhoneFrameInstance

internal class ToolbarHeightModifier(
   private val hasStatusPadding: Boolean
) : (Modifier) -> Modifier {
   override fun invoke(it: Modifier) = if (hasStatusPadding) {
      // For example, statusPadding 24 gives height 68.vsp and 24.vsp of top padding.
      it.height((PhoneFrameInstance.statusPadding + 44).vsp)
          .padding(top = PhoneFrameInstance.statusPadding.vsp)
   } else {
      it.height(44.vsp)
   }
}
