/*
 * Opens the detect-result screen for one report item. When invoked, it packs the item's id and
 * reportDetailId and the status constant's name into DetectResultInvoke, then routes to
 * detectResult.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.ui.detect.DetectResultInvoke

internal class ReportDetailOpenDetectResult(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) : () -> Unit {
    override fun invoke() {
        val invoke = DetectResultInvoke(data.id, data.reportDetailId, status.name)
        xnRouteGo(xn_graph.dest.detectResult,invoke)
    }
}
