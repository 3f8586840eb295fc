/*
 * Writes parsed age text into a member bean: "25" becomes 25, while empty, non-numeric or
 * out-of-Int-range text clears age to null.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.data.req.MemberDetailBean

class AgeValueAction(
    private val text: String,
) : (MemberDetailBean) -> Unit {
    override fun invoke(detail: MemberDetailBean) {
        detail.age = text.toIntOrNull()
    }
}
