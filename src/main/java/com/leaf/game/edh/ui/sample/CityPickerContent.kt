/*
 * Fills the city picker alert: the view gets the current city list and the alert's dismiss
 * callback, and reports its picks back into the same state.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.game.edh.other.cityPicker.AlertCityPickerView
import com.leaf.game.edh.other.cityPicker.CityBean

internal class CityPickerContent(
    private val addrList: MutableState<List<CityBean>>,
) : @Composable (BoxScope, () -> Unit) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, dismiss: () -> Unit) {
        // The BoxScope is unused, and the setter is remembered per state so the picker keeps one
        // callback across recompositions.
        AlertCityPickerView(
            addrList.value,
            dismiss,
            remember(addrList) { CityListSetter(addrList) })
    }
}
