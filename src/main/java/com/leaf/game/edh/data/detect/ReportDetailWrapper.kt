/*
 * Holds an optional detailed report object under a single report field.
 */
package com.leaf.game.edh.data.detect

data class ReportDetailWrapper(
    val report: ReportDetailBean? = null
)
