/*
 * Holds a member list with an optional choose-first flag and callback.
 */
package com.leaf.game.edh.other.people

import com.leaf.game.edh.data.user.MemberListBean

/**
 * Defaults leave isChooseFirst false and onCurrentGet doing nothing.
 */
data class MemberListUpEvent(
    val list: List<MemberListBean>,
    val isChooseFirst: Boolean = false,
    val onCurrentGet: (MemberListBean) -> Unit = {}
)
