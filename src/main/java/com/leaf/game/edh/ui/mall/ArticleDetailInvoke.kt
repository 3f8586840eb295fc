/*
 * Parcelable holder for an optional article id, so it can travel in a Bundle or Intent.
 */
package com.leaf.game.edh.ui.mall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDetailInvoke(val id: Long?) : Parcelable
