/*
 * A stateless shared function object that accepts a member and ignores it.
 */
package com.leaf.game.edh.other.people

import com.leaf.game.edh.data.user.MemberListBean

internal object EmptyMemberConfirmAction : (MemberListBean) -> Unit {
    override fun invoke(it: MemberListBean) {}
}
