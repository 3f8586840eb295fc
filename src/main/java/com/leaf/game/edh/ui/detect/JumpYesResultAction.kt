/*
 * Click action for a normal-or-abnormal card, forwarding the captured status to the item's
 * jumpCardItemDetail.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

internal class JumpYesResultAction(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) : () -> Unit {
    override fun invoke() {
        data.jumpCardItemDetail(status)
    }
}
