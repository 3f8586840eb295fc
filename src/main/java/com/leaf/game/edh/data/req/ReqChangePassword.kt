/*
 * Holds the verification code, new password and its repeat, all nullable.
 */
package com.leaf.game.edh.data.req

data class ReqChangePassword(
    val code: String?,
    val password: String?,
    val repwd: String?
)
