/*
 * Renders the city picker inside an alert box, showing the current addrList and writing any
 * confirmed list back into that same state.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.game.edh.other.cityPicker.AlertCityPickerView
import com.leaf.game.edh.other.cityPicker.CityBean

class AddrCityPickerContent(
    private val addrList: MutableState<List<CityBean>>
) {
    @Composable
    operator fun invoke(box: BoxScope, it: () -> Unit) {
        // The setter is remembered per addrList, so recomposition keeps handing the picker one
        // confirm callback instance.
        AlertCityPickerView(
            list = addrList.value,
            dismissBloc = it,
            onConfirm = remember(addrList) { AddrCityListSetter(addrList) },
        )
    }
}
