/*
 * Click action for a graph card on a checked tab, calling jumpCardItemDetail on the item with the
 * status it was built with.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

// 有结果状态点击
internal class JumpGraphResultAction(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) : () -> Unit {
    override operator fun invoke() {
        data.jumpCardItemDetail(status)
    }
}
