/*
 * Wraps AlertEvaluationView so it can be shown inside a box scope, passing on the current report
 * bean and the caller's dismiss callback unchanged.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.other.order.AlertEvaluationView

internal class EvaluationAlert(
    private val data: MutableState<ReportDetailBean>,
) {
    @Composable
    fun BoxScope.Content(onDismiss: () -> Unit) {
        AlertEvaluationView(data.value, onDismiss)
    }
}
