/*
 * Pairs display text with an integer code, parcelable for Android bundles.
 */
package com.leaf.game.edh.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataValueBean(
    val text:String? = null,
    val value:Int? = null
):Parcelable
