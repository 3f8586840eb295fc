/*
 * Opens a bottom Compose alert holding the city picker, passing the alert's BoxScope receiver and
 * dismiss callback straight into a new CityPickerContent with the shared list state.
 */
package com.leaf.game.edh.ui.sample

import android.content.Context

import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.other.cityPicker.CityBean

internal class CityPickerAlertAction(
    private val context: Context,
    private val addrList: MutableState<List<CityBean>>,
) : () -> Unit {
    override fun invoke() {
        context.showBottomComposeAlert { dismiss ->
            CityPickerContent(addrList)(this, dismiss)
        }
    }

}
