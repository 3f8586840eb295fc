/*
 * Holds a composable lambda that only shows the city picker alert view.
 */
package com.leaf.game.edh.other.cityPicker

import androidx.compose.runtime.Composable

internal val lambda_1: @Composable () -> Unit = {
    AlertCityPickerView()
}
