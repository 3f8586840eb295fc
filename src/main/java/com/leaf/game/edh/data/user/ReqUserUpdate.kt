/*
 * Request body carrying an optional new avatar and nickname.
 */
package com.leaf.game.edh.data.user

data class ReqUserUpdate(
    val avatar: String? = null,
    val nickname: String? = null,
)
