/*
 * Wraps caller content in a Column styled as a dialog card. The width always fills the parent, and
 * radius and padding are plain ints turned into sizes through hsp; they default to 12 and 16. The
 * caller's modifier comes first, so its own sizing and padding apply outside the card.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp

/**
 * Body of a dialog: the content in a full-width white card with rounded corners.
 */
@Composable
fun dialogContent(
    modifier: Modifier = Modifier,
    bgColor: Color = Color.White,
    radius: Int = 12,
    padding: Int = 16,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background comes before the padding, so the white card covers the padded area and the
    // content sits inset inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor, RoundedCornerShape(radius.hsp))
            .padding(padding.hsp),
        content = content
    )
}
