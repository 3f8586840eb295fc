/*
 * Click action for a text card; it opens the item's detail through jumpCardItemDetail with the
 * captured status.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

internal class JumpTextResultAction(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) : () -> Unit {
    override fun invoke() {
        data.jumpCardItemDetail(status)
    }
}
