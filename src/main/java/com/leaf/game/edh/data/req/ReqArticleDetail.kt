/*
 * Request holding an optional string article id, null by default.
 */
package com.leaf.game.edh.data.req

data class ReqArticleDetail(
    val id: String?=null
)
