/*
 * Click handler for the date row's label that opens a bottom compose alert showing an
 * EvaluationAlert for the current report.
 */
package com.leaf.game.edh.ui.report

import android.content.Context

import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.data.detect.ReportDetailBean

internal class ShowEvaluationAlert(
    private val context: Context,
    private val data: MutableState<ReportDetailBean>,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val alert = EvaluationAlert(data)
        context.showBottomComposeAlert {
            // The alert lambda's argument is passed to Content as its dismiss callback.
            alert.run { Content(it) }
        }
    }

}
