/*
 * Places the member row as one lazy-list item wrapped in MPadding with CardPaddingModifier. It
 * only forwards the member and kit number states, so changes to them update the row.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.composelib.view.MPadding
import com.leaf.game.edh.data.user.MemberListBean

internal class MemberItemSlot(
    private val memberState: MutableState<MemberListBean>,
    private val kitNoState: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        MPadding(onModifier = CardPaddingModifier, content = MemberHeadItem(memberState, kitNoState))
    }

}
