/*
 * Composable lambda, its type inferred, that shows ReportDetailScreen with the given
 * ReportDetailInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.report.ReportDetailInvoke
import com.leaf.game.edh.ui.report.ReportDetailScreen

internal val ReportDetailScreenEntry = @Composable { it: ReportDetailInvoke ->
    ReportDetailScreen(it)
}
