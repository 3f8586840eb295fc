/*
 * Nullable loginToken request; with no SerializedName, Gson keys it by the field name.
 */
package com.leaf.game.edh.data.req

data class ReqOneKeyLogin(
    val loginToken: String?,
)
