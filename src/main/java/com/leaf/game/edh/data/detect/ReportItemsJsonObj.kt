/*
 * Holds the same three optional good, bad and nocheck groups, using their JSON-side content types.
 */
package com.leaf.game.edh.data.detect

data class ReportItemsJsonObj(
    val good: ReportContentWrapperJson? = null,
    val bad: ReportContentWrapperJson? = null,
    val nocheck: ReportContentWrapperJson? = null
)
