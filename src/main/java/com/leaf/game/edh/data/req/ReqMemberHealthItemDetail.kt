/*
 * Request body where the report detail id defaults to 0 and the test id to null.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqMemberHealthItemDetail(
    @SerializedName("report_detail_id")
    val reportDetailid: Long? = 0L,

    @SerializedName("test_id")
    val testid: Long? = null,

)
