/*
 * Paged result shape holding records plus total, page-count and current-page numbers.
 */
package com.leaf.game.edh.data.base

data class RecordWrapper<T>(
    val records: List<T>?,
    val total: Int? = 0,
    val pages: Int? = 0,
    val current: Int? = 0)
