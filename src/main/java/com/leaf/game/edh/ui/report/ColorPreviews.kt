package com.leaf.game.edh.ui.report

import androidx.compose.ui.tooling.preview.Preview

/** Preview annotation used on the report detail preview. */
@Preview
annotation class ColorPreviews
