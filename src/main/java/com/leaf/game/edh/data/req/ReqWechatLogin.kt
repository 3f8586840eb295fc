/*
 * Request carrying one nullable code, which has no default value.
 */
package com.leaf.game.edh.data.req

data class ReqWechatLogin(
        val code: String?,
)
