/*
 * Wraps the sampling-point selection callback as a stable function object that forwards each
 * chosen item unchanged to onChoose.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Stable
import com.leaf.game.edh.data.other.SamplingPointBean

/**
 * 选中的采血点
 */
@Stable
internal class ChooseItemAction(
    private val onChoose: (SamplingPointBean) -> Unit,
) : Function1<SamplingPointBean, Unit> {

    @Stable
    override fun invoke(it: SamplingPointBean) {
        onChoose.invoke(it)
    }
}
