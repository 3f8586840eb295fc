/*
 * Renders one menu row for the chosen member, with its relation through sText and its head picture
 * as the leading icon. The kit number goes on the right. Both values are read from MutableState,
 * so the row recomposes whenever either state changes.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.user.MemberListBean

internal class MemberHeadItem(
    private val memberState: MutableState<MemberListBean>,
    private val kitNoState: MutableState<String>,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        menuItem(
            memberState.value.relation.sText,
            textColor = AppStyle.black4Text,
            leadIconUrl = memberState.value.headPic,
            iconSize = 26,
            fontSize = 13,
            height = 56,
            rightContent = KitNoText(kitNoState),
            paddingH = 0,
        )
    }
}
