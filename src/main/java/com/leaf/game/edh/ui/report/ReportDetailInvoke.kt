/*
 * Holds a nullable id and optional memberId, parcelable for Bundles.
 */
package com.leaf.game.edh.ui.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling code from both constructor properties.
 */
@Parcelize
data class ReportDetailInvoke(
    val id:Long?,
    val memberId:Long? = null
): Parcelable
