/*
 * Trims each scanned text with xInputTrim and stores it in appViewModel's currentQrText.
 */
package com.leaf.game.edh.other.scan

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ext.xInputTrim

internal object ScanQrTextSetter : (String) -> Unit {
    override fun invoke(it: String) {
        appViewModel.currentQrText.value = it.xInputTrim()
    }
}
