/*
 * Chooses and draws one report card for a content item, picking the card layout from the item's
 * numeric type and the tab's check status, and giving each card a click action that opens the
 * item's detail with that status.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.ReportContentTypeEn
import com.leaf.game.edh.data.detect.percentValue
import com.leaf.game.edh.data.detect.s1
import com.leaf.game.edh.data.detect.s2
import com.leaf.game.edh.data.detect.total
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

internal class CardContentRenderer(private val status: OrgCheckStatusEn) {
    @Composable
    operator fun invoke(data: ReportContentItem, index: Int) {
        // The type string is parsed with toIntOrNull, so a missing or non-numeric type reaches
        // fromValue as null; any type other than Range, NormalOrAbnormal or Input draws nothing.
        when (ReportContentTypeEn.fromValue(data.type?.toIntOrNull())) {
            ReportContentTypeEn.Range -> {
                // A Range item whose typeContent has no trueValue draws no card at all.
                if (data.typeContent?.trueValue != null) {
                    // total is computed once and passed to whichever graph card is drawn.
                    val total = data.total()
                    when (status) {
                        // The not-checked tab uses the not-checked graph card and action; every
                        // other status shares the result graph card.
                        OrgCheckStatusEn.NotCheck -> DetectResultCardGraphNotCheckView(
                            title = data.title.sText,
                            value = data.checkValue.sText,
                            unit = data.typeContent.unit.sText,
                            percent = data.percentValue(),
                            s1 = data.s1(),
                            s2 = data.s2(),
                            total = total,
                            status = status,
                            onViewClick = JumpGraphNotCheckAction(data, status)
                        )

                        else -> DetectResultCardGraphView(
                            title = data.title.sText,
                            value = data.checkValue.sText,
                            unit = data.typeContent.unit.sText,
                            percent = data.percentValue(),
                            s1 = data.s1(),
                            s2 = data.s2(),
                            total = total,
                            status = status,
                            onViewClick = JumpGraphResultAction(data, status)
                        )
                    }
                }


            }

            ReportContentTypeEn.NormalOrAbnormal -> {
                DetectResultCardYesView(
                    title = data.title.sText,
                    bText = data.checkValue.sText,
                    status = status,
                    onCardClick = JumpYesResultAction(data, status)
                )
            }

            ReportContentTypeEn.Input -> {
                // On the not-checked tab a fixed placeholder text replaces the item's checkValue.
                DetectResultCardTextView(
                    title = data.title.sText,
                    text = if (status == OrgCheckStatusEn.NotCheck)  "未检测" else data.checkValue,
                    onCardClick = JumpTextResultAction(data, status)
                )
            }

            else -> {}
        }
    }
}
