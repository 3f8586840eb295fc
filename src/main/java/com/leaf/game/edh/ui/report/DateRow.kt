/*
 * Lays out a report's date next to an optional tappable label that opens the evaluation alert as a
 * bottom sheet. The label is rebuilt from the shared report bean on each composition. Its click
 * handler is a ShowEvaluationAlert that holds the same context and bean state.
 */
package com.leaf.game.edh.ui.report

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.data.detect.ReportDetailBean

internal class DateRow(
    private val date: MutableState<String>,
    private val data: MutableState<ReportDetailBean>,
    private val context: Context,
) {

    @Composable
    fun RowScope.Content() {

        MyCustomText(
            date.value,
            size = 12,
            color = "#FFA8A9B4".xComposeColor.copy(alpha = 0.8f)
        )

        // The gray background and start padding apply to the clickable area even when its text is
        // empty.
        val modifier = mdf.background(
            "#FFF6F6F6".xComposeColor
        ).padding(start = 10.hsp)

        ClickableText(
            text = buildAnnotatedString {
                // The label is added only when the comment text has at least one character. With
                // no comment the string stays empty, so there is nothing visible to tap.
                if (0 < data.value.comment.sText.length) withStyle(
                    SpanStyle(
                        color = "#FFEC5F2E".xComposeColor,
                        fontSize = 16.fsp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) { append("更多") }
            },
            modifier = modifier,
            onClick = ShowEvaluationAlert(context, data)
        )

    }

}
