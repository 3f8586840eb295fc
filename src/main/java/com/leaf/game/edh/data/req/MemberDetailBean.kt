/*
 * Mutable member profile whose fields are all nullable and default to null; Gson maps headPic to
 * the head_pic key.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class MemberDetailBean(
    var id: Long? = null,
    var age: Int? = null,
    var gender: Int? = null,
    @SerializedName("head_pic") var headPic: String? = null,
    var height: Float? = null,
    var introduce: String? = null,
    var name: String? = null,
    var relation: String? = null,
    var weight: Float? = null
)
