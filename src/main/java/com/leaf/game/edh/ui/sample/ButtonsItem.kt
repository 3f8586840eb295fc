/*
 * Wraps the button column as one lazy-list item inside a vertical stack padded 35 scaled units on
 * each side, passing the view model on to the cancel button.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.view.VStack

internal class ButtonsItem(
    private val viewModel: SampleSendBackDetailVm,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        VStack(mdf.padding(horizontal = 35.hsp), content = ButtonsColumn(viewModel))
    }
}
