/*
 * Renders the badge's 12-size label in the color the caller passes, so it matches the badge tint
 * chosen in DetectResultCardYesBoxLambda.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

class DetectResultCardYesTextLambda(
    private val bText: String,
    private val color: Color,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Falls back to the "not checked" title when there is no result text
        val tips = (if (bText.xTextEmpty) OrgCheckStatusEn.NotCheck.title else bText)
        // The color is not recomputed here, so an empty bText shows the NotCheck title in whatever
        // color was passed.
        MyCustomText(text = tips, fontSize = 12, color = color)
    }
}
