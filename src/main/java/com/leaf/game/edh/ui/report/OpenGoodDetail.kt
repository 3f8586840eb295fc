/*
 * Click handler that navigates to the goods detail destination for the goods linked to the report.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.ui.mall.GoodDetailInvoke

internal class OpenGoodDetail(
    private val data: MutableState<ReportDetailBean>,
) : () -> Unit {

    override fun invoke() {
        // When the report has no goods, the id passed on is null.
        val invoke = GoodDetailInvoke(data.value.goods?.goodsId)
        xnRouteGo(xn_graph.dest.goodDetail, invoke)
    }

}
