/*
 * JSON-side counterpart of ReportContentWrapper, holding an optional count and items.
 */
package com.leaf.game.edh.data.detect

data class ReportContentWrapperJson(
    val num: Int? = null,
    val items: List<ReportContentItemJson>? = null
) {
}
