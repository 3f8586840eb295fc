package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.base.ReqPage

/**
 * 采样历史列表
 */
data class ReqSamplingHistoryList(
        /**
         *  0 待采样 1 已采样
         * */
        @SerializedName("clinic_status")
        val clinicStatus: Int? = null,
) : ReqPage()
