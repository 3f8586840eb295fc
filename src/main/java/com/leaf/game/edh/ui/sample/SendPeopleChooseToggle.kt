/*
 * Adapts a plain click callback into a checked-change handler, dropping the checked value.
 */
package com.leaf.game.edh.ui.sample

class SendPeopleChooseToggle(private val onClick: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onClick()
    }

}
