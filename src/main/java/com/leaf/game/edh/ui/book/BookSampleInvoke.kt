/*
 * Parcelable argument carrying the optional id of the sampling point to book.
 */
package com.leaf.game.edh.ui.book

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookSampleInvoke(val pointId: Long? = null) : Parcelable
