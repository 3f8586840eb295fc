/*
 * A stateless shared function object that accepts a form request and ignores it.
 */
package com.leaf.game.edh.other.people

import com.leaf.game.edh.ui.mine.UserInfoFillInvoke

internal object EmptyUserInfoFillAction : (UserInfoFillInvoke) -> Unit {
    override fun invoke(it: UserInfoFillInvoke) {}
}
