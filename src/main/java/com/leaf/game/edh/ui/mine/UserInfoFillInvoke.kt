/*
 * Parcelable holder of an Int type and an optional member id that defaults to null.
 */
package com.leaf.game.edh.ui.mine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoFillInvoke(
    val type: Int,
    val memberId: Long? = null
) : Parcelable
