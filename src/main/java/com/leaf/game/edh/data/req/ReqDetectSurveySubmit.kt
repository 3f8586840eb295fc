package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 测评操作
 */
data class ReqDetectSurveySubmit(
    /**
     * 测评id
     */
    @SerializedName("kit_id")
    val kitid: Long?,

    val content: Any? = null,
)
