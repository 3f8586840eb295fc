/*
 * Clears the map chooser's search: it runs the caller's clear function, empties the view model's
 * search text, then hides the soft keyboard.
 */
package com.leaf.game.edh.ui.address

import android.content.Context
import com.leaf.game.edh.ext.hideKeyboard

internal class AlertAddressChooseMapClearSearch(
    private val clearFun: () -> Unit,
    private val viewModel: SamplingPointVm,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        clearFun.invoke()
        viewModel.searchText.value = ""
        context.hideKeyboard()
    }
}
