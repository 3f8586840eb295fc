/*
 * Lays out one result card column: a top gap, a padded title row, a gap, a row holding the colored
 * result badge, then a bottom gap. The title and badge are delegated to DetectResultTitleRowLambda
 * and DetectResultCardYesBoxLambda, and bText and isTrueColor are forwarded to the badge
 * unchanged.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VisibleStack

class DetectResultCardYesColumnLambda(
    private val title: String,
    private val dirty: Int,
    private val bText: String,
    private val isTrueColor: Boolean,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(vScope: ColumnScope) {
        // The vertical spacing is 9 above the title, 7 between the title and the badge, and 12
        // below.
        9.vSpacer()
        HStack(modifier = mdf.fillMaxWidth().padding(horizontal = 19.hsp), isAlignMCenter = true) {
            // dirty is passed through unchanged.
            DetectResultTitleRowLambda(title, dirty)(this)
        }
        7.vSpacer()
        Row(modifier = mdf.fillMaxWidth().padding(horizontal = 19.hsp)) {
            VisibleStack(true) {
                DetectResultCardYesBoxLambda(bText, isTrueColor)(this)
            }
            16.hSpacer()
        }
        // padding bottom
        12.vSpacer()
    }
}
