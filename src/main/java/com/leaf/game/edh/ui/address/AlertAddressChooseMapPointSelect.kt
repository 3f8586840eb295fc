/*
 * Provides a sampling-point selection callback for the map chooser that ignores its argument.
 */
package com.leaf.game.edh.ui.address

import com.leaf.game.edh.data.other.SamplingPointBean

internal object AlertAddressChooseMapPointSelect : (SamplingPointBean) -> Unit {
    override fun invoke(it: SamplingPointBean) {
    }
}
