/*
 * Parcelable holder of a nullable id and report id, with status defaulting to null.
 */
package com.leaf.game.edh.ui.detect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetectResultInvoke(
    val id: Long?,
    val reportId: Long?,
    val status: String? = null,
) : Parcelable
