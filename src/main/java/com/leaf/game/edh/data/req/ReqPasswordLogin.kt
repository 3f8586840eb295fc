/*
 * Phone and password login request; both nullable and keyed by field name.
 */
package com.leaf.game.edh.data.req

data class ReqPasswordLogin(
    val password: String?,
    val phone: String?,
)
