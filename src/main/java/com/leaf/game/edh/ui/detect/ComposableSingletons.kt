/*
 * Holds the composable lambdas for the detect list screen: one forwards to
 * MyDetectScreenSingletons.lambda_1, and the other draws one DetectListBean row through
 * MyDetectItemView and attaches a no-ripple click to it. The click stores the kit id in
 * appViewModel. It then tests a fixed sequence of conditions on the bean and navigates with
 * xnRouteGo to the first page that matches, so the order of the checks decides the destination.
 * The BoxScope and Int arguments of the row lambda are never read.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.data.detect.DetectListBean
import com.leaf.game.edh.data.ui.DetectJumpTypeEn
import com.leaf.game.edh.data.ui.ExpressStatusEn
import com.leaf.game.edh.data.ui.isCanGoSendBack
import com.leaf.game.edh.ui.book.BookSucceedInvoke
import com.leaf.game.edh.ui.problem.ProblemForTransBeginInvoke
import com.leaf.game.edh.ui.report.ReportDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSendBackDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSetDetailInvoke

object ComposableSingletons {
    object MyDetectScreenKt{
        /**
         * Takes no arguments and only delegates, so what this slot shows is whatever
         * MyDetectScreenSingletons.lambda_1 draws.
         */
        internal val lambda_1: @Composable () -> Unit = {
                MyDetectScreenSingletons.lambda_1()
            }


        /**
         * The click modifier is built inside remember keyed on detectListBean, so it is rebuilt
         * only when a different, non-equal bean reaches this row rather than on every
         * recomposition.
         */
        internal val lambda_2: @Composable (BoxScope, DetectListBean, Int) -> Unit =
            { _: BoxScope, detectListBean: DetectListBean, _: Int ->
                // Click handler routes to the page that matches the kit's state
                val modifierFun = remember(detectListBean) {
                    { it: Modifier ->
                        it.xNoRippleClickable {
                            // This runs before any routing, so the kit id is updated even when the
                            // click ends without navigating, for example when no branch matches
                            // and reportId is null.
                            appViewModel.currentKitId.value = detectListBean.id
                            // A send-back-capable express status alone is not enough: the status
                            // text, read through sText, must also contain the shipping title.
                            // Otherwise control drops to the jump-type switch below.
                            if (ExpressStatusEn.fromValue(detectListBean.expressStatus).isCanGoSendBack()) {
                                if (detectListBean.status?.text.sText.contains(MyDetectTypeEn.shipping.title)) {
                                    xnRouteGo(
                                        dest = xn_graph.dest.sampleSendBackDetailScreen,
                                        args = SampleSendBackDetailInvoke(
                                            detectListBean.id
                                        )
                                    )
                                    return@xNoRippleClickable
                                }
                            }
                            // Every branch that navigates returns at once. The else branch, and a
                            // Book jump while hideBookSampling is set, fall through to the
                            // status-text checks.
                            when (DetectJumpTypeEn.fromValue(detectListBean.jump?.value)) {
                                DetectJumpTypeEn.Book -> {
                                    // When hideBookSampling is true, nothing happens here and the
                                    // later checks still run. For example, a Book item whose
                                    // status text contains the checking title opens
                                    // sampleSetDetail.
                                    if (!AppConfig.hideBookSampling) {
                                        xnRouteGo(xn_graph.dest.samplingPoint)
                                        return@xNoRippleClickable
                                    }
                                }

                                DetectJumpTypeEn.ShowCode -> {
                                    xnRouteGo(
                                        dest = xn_graph.dest.bookSucceed,
                                        args = BookSucceedInvoke(dataId = detectListBean.id)
                                    )
                                    return@xNoRippleClickable
                                }

                                // This is the same destination as the shipping check above,
                                // reached here by jump type whatever the express status is.
                                DetectJumpTypeEn.WaitSendPackage -> {
                                    xnRouteGo(
                                        dest = xn_graph.dest.sampleSendBackDetailScreen,
                                        args = SampleSendBackDetailInvoke(
                                            detectListBean.id
                                        )
                                    )
                                    return@xNoRippleClickable
                                }

                                DetectJumpTypeEn.SentPackage -> {
                                    xnRouteGo(
                                        dest = xn_graph.dest.sampleSetDetail,
                                        args = SampleSetDetailInvoke(
                                            detectListBean.id
                                        )
                                    )
                                    return@xNoRippleClickable
                                }

                                else -> {}
                            }
                            // Status-text checks run only after the jump type gave no destination.
                            // Checking is tested before noship, so text containing both titles
                            // opens sampleSetDetail.
                            if (detectListBean.status?.text.sText.contains(MyDetectTypeEn.checking.title)) {
                                xnRouteGo(
                                    dest = xn_graph.dest.sampleSetDetail,
                                    args = SampleSetDetailInvoke(
                                        detectListBean.id
                                    )
                                )
                                return@xNoRippleClickable
                            }
                            if (detectListBean.status?.text.sText.contains(MyDetectTypeEn.noship.title)) {
                                // Clears the selected member before opening the problem flow,
                                // which receives a ProblemForTransBeginInvoke built with its
                                // default arguments.
                                appViewModel.currentMember.value = null
                                xnRouteGo(
                                    dest = xn_graph.dest.problemForTransBegin,
                                    args = ProblemForTransBeginInvoke()
                                )
                                return@xNoRippleClickable
                            }
                            // Without a report id, the click does nothing beyond the kit id
                            // already stored.
                            if (detectListBean.reportId == null) {
                                return@xNoRippleClickable
                            }
                            // As the last resort, this opens the report detail for this row's
                            // reportId, which the check above has ruled out being null.
                            xnRouteGo(
                                dest = xn_graph.dest.reportDetail,
                                args = ReportDetailInvoke(
                                    id = detectListBean.reportId!!
                                )
                            )
                        }
                    }
                }
                MyDetectItemView(
                    data = detectListBean,
                    onTagButtonClick = MyDetectScreenEmptyAction,
                    onModifier = { modifierFun(this) }
                )
            }
    }
}
