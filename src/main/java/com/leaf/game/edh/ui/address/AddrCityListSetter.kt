/*
 * Picker confirm callback that replaces the shared addrList state with whatever list it receives.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.other.cityPicker.CityBean

class AddrCityListSetter(
    private val addrList: MutableState<List<CityBean>>
) : (List<CityBean>) -> Unit {
    override fun invoke(it: List<CityBean>) {
        addrList.value = it
    }
}
