/*
 * Shared Material 3 typography and shapes, created once as top-level values when this file's class
 * loads.
 */
package com.leaf.composelib.ui

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

// MzTheme's text styles and shapes: Material 3's defaults.
val typography = Typography()

val shapes = Shapes()
