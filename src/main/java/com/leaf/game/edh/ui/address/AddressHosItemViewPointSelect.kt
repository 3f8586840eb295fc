/*
 * Provides a sampling-point selection callback that ignores the point it is given.
 */
package com.leaf.game.edh.ui.address

import com.leaf.game.edh.data.other.SamplingPointBean

internal object AddressHosItemViewPointSelect : (SamplingPointBean) -> Unit {
    override fun invoke(it: SamplingPointBean) {
    }
}
