/*
 * Replaces the shared city list state with the list the picker reports, so composables reading
 * that state recompose.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.other.cityPicker.CityBean

internal class CityListSetter(
    private val addrList: MutableState<List<CityBean>>,
) : (List<CityBean>) -> Unit {
    override fun invoke(cities: List<CityBean>) {
        addrList.value = cities
    }
}
