/*
 * Renders a report's comment as bold gray text, capped at three lines, and writes how many lines
 * it laid out back into a counter the caller shares.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.data.detect.ReportDetailBean

/**
 * Both states belong to the caller: this class only reads data and only writes lineCount, through
 * LineCountUpdate.
 */
internal class CommentBox(
    private val lineCount: MutableIntState,
    private val data: MutableState<ReportDetailBean>,
) {

    /**
     * Reading data.value here makes a new bean recompose the text, and with maxLines 3 the stored
     * count never goes above 3.
     */
    @Composable
    fun BoxScope.Content() {
        // Comment text, limited to three lines; its laid-out line count is stored
        Text(
            text = data.value.comment.sText,
            modifier = mdf.fillMaxWidth(),
            maxLines = 3,
            style = TextStyle(
                color = Color(0xFF707184),
                fontSize = 14.fsp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.fsp
            ),
            onTextLayout = LineCountUpdate(lineCount)
        )

    }

}
