/*
 * Embeds the layout from MapFragmentContainerLayoutBinding into Compose through view binding,
 * sized to fill its parent.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.databinding.MapFragmentContainerLayoutBinding

@Composable
fun MapFragmentLayout(
) {
   AndroidViewBinding(MapFragmentContainerLayoutBinding::inflate, modifier = mdf.fillMaxSize())
}
