/*
 * A Parcelable argument carrying one flag, isChoose, which defaults to false.
 */
package com.leaf.game.edh.ui.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddrListInvoke(val isChoose: Boolean = false) : Parcelable
