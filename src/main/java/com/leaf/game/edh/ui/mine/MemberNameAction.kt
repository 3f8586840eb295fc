/*
 * Copies typed text into the bean's name as it is, so an empty string stays empty rather than
 * becoming null.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.data.req.MemberDetailBean

class MemberNameAction(
    val text: String,
) : (MemberDetailBean) -> Unit {
    override fun invoke(detail: MemberDetailBean) {
        detail.name = text
    }
}
