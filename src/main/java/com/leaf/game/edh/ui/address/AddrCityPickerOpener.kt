/*
 * Click handler that opens a bottom alert holding the city picker, bound to the shared addrList
 * state.
 */
package com.leaf.game.edh.ui.address

import android.content.Context

import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.other.cityPicker.CityBean

class AddrCityPickerOpener(
    private val context: Context,
    private val addrList: MutableState<List<CityBean>>
) : () -> Unit {
    override fun invoke() {
        // The callback the alert lambda receives becomes the picker's dismissBloc.
        context.showBottomComposeAlert { AddrCityPickerContent(addrList)(this, it) }
    }
}
