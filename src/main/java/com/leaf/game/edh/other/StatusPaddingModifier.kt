/*
 * Adds top padding of PhoneFrameInstance.statusPadding, converted with vsp, only when the toolbar
 * is hidden and status padding is requested; otherwise it passes the modifier through.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.PhoneFrameInstance

internal class StatusPaddingModifier(
    private val isShowToolBar: Boolean,
    private val hasStatusPadding: Boolean
) : (Modifier) -> Modifier {
   override fun invoke(it: Modifier) = it.let { modifier ->
      if (!isShowToolBar && hasStatusPadding) modifier.padding(
          top = PhoneFrameInstance.statusPadding.vsp
      )
      else modifier
   }
}
