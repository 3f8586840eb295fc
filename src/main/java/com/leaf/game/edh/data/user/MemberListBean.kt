package com.leaf.game.edh.data.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 成员列表item
 */
@Parcelize
data class MemberListBean(
    val id: Long? = null,
    val relation: String? = null,
    @SerializedName("member_id")
    val memberId: Long? = null,
    val selected: Int? = null,
    @SerializedName("kit_id")
    val kitId: Long? = null,
    @SerializedName("kit_no")
    val kitNo: String? = null,
    @SerializedName("head_pic")
    val headPic: String? = null,
) : Parcelable
