package com.leaf.game.edh.data.req

/**
 * 忘记密码
 */
data class ReqForgetPassword(val code: String?, val password: String?, val phone: String?)
