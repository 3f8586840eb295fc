/*
 * Holds one page of a paged list result, with Gson mapping the snake_case per_page, current_page
 * and last_page keys onto the fields.
 */
package com.leaf.game.edh.data.base

import com.google.gson.annotations.SerializedName

data class PageWrapper<T>(
    val total: Int = 0,
    @SerializedName("per_page")
    val perPage: Int = 1,
    @SerializedName("current_page")
    val currentPage: Int = 1,
    @SerializedName("last_page")
    val lastPage: Int? = null,
    val data: List<T>? = null
)
