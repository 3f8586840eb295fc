/*
 * SMS login request: a code, with phone defaulting to null.
 */
package com.leaf.game.edh.data.req

data class ReqSmsLogin(val code: String?, val phone: String? = null)
