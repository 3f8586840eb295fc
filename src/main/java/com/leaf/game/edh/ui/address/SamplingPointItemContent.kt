/*
 * Renders one sampling point in the list and routes its click to onChoose through a
 * ChooseItemAction.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.leaf.game.edh.data.other.SamplingPointBean

/**
 * 采血点列表项目
 */
@Stable
internal class SamplingPointItemContent(
    private val onChoose: (SamplingPointBean) -> Unit,
    private val dirty: Int,
) {

    @Composable
    operator fun invoke(
        scope: BoxScope,
        it: SamplingPointBean,
        index: Int,
    ) {
        // A new ChooseItemAction is built around the same onChoose on each composition, so the
        // clicked bean is passed straight to onChoose.
        AddressHosItemView(
            it,
            onClick = ChooseItemAction(
                onChoose = onChoose,
            ),
        )
    }
}
