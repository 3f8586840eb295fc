/*
 * Parcelable argument holding optional booking info and an optional id; either may be null.
 */
package com.leaf.game.edh.ui.book

import android.os.Parcelable
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookSucceedInvoke(val data: SamplingPointBookInfo? = null, val dataId: Long? = null) : Parcelable
