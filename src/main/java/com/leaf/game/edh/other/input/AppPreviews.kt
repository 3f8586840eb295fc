package com.leaf.game.edh.other.input

import androidx.compose.ui.tooling.preview.Preview

/** Preview annotation used by the alert views of this package. */
@Preview
annotation class AppPreviews
