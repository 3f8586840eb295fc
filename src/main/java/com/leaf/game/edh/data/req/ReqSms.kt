package com.leaf.game.edh.data.req

/**
 * 发送短信
 */
data class ReqSms(val phone: String?, val type: Int)
