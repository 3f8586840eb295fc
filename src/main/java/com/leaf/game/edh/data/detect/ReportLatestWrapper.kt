/*
 * Holds an optional report count object under a single report field.
 */
package com.leaf.game.edh.data.detect

data class ReportLatestWrapper(
    val report: ReportCountBean? = null
)
