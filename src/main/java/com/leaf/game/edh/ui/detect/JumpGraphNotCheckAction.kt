/*
 * Click action for a graph card on the not-checked tab; it passes the captured status on to the
 * item's jumpCardItemDetail.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

// 未检测状态点击
internal class JumpGraphNotCheckAction(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) : () -> Unit {
    override operator fun invoke() {
        data.jumpCardItemDetail(status)
    }
}
