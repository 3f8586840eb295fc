package com.leaf.game.edh.lib.pay.wx

import java.io.Serializable

/**
 * 微信支付结果 实体类
 */
data class WechatPayResultEvt(
    var isSucceed: Boolean = false,
    var message: String
) : Serializable
