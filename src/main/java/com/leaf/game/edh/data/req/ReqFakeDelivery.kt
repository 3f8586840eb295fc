package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName
import com.leaf.composelib.ext.sText
import kotlin.random.Random

/**
 * 假装发货
 */
data class ReqFakeDelivery(

    @SerializedName("express_no")
    val expressNo: String? = Random.nextInt(20231000).sText,

    @SerializedName("order_id")
    val orderId: Long?,
)
