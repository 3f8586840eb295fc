/*
 * Describes one page of log entries with a return code, message and paging counters such as page,
 * size, total and hasMore.
 */
package com.leaf.mxnetlib.bean

data class DevLogResp(
    val retCode: Long,
    val retMsg: String,
    val listData: List<LogItem>,
    val page: Long,
    val size: Long,
    val needTotal: Boolean,
    val total: Long,
    val all: Boolean,
    val sortField: Any? = null,
    val sortOrder: Any? = null,
    val params: LogParams?,
    val attach: Any? = null,
    val limit: Long,
    val dataCount: Long,
    val basePaging: Boolean,
    val pages: Long,
    val startAt: Long,
    val firstPageValue: Long,
    val pageResp: Boolean,
    val hasMore: Boolean
)
