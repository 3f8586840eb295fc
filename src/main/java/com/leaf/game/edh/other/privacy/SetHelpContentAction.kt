/*
 * Builds a HelpContentBean from title and contentInit and assigns it to the view model's content
 * state.
 */
package com.leaf.game.edh.other.privacy

import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.ui.mine.HelpContentVm

internal class SetHelpContentAction(
    private val contentInit: String?,
    private val viewModel: HelpContentVm,
    private val title: String?
) : () -> Unit {
    override fun invoke() {
        // A null contentInit leaves the current content unchanged, while a null title is still
        // accepted.
        contentInit?.let {
            viewModel.content.value = HelpContentBean(title, it)
        }
    }
}
