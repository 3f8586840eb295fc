/*
 * Cancel request whose kitid is serialized under the JSON key kit_id.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqBookSCancel(
    @SerializedName("kit_id")
    val kitid: Long?
)
