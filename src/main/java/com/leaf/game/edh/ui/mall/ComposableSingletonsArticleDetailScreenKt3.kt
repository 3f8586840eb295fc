/*
 * Renders one text entry as a pill: a light grey rounded background behind black text drawn at 0.6
 * alpha.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.ZStack

internal object ComposableSingletonsArticleDetailScreenKt3 : @Composable (String, Int) -> Unit {
    @Composable
    override fun invoke(text: String, index: Int) {
        // Modifier order matters here. The background comes first, so it also fills the 15.hsp
        // horizontal padding. The height of 38.vsp is set after a padding that is only horizontal,
        // so the whole pill is 38.vsp tall.
        ZStack(mdf.background(Color(0xFFF6F6F6), RoundedCornerShape(20.hsp)).padding(horizontal = 15.hsp).height(38.vsp), true) {
            MyBlackText(text, 13, alpha = 0.6f)
        }
    }
}
