/*
 * Parcelize writes the parceling code, so this flag can travel in a Bundle.
 */
package com.leaf.game.edh.ui.problem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProblemForTransBeginInvoke(
    val isShowBookButton:Boolean = false
):Parcelable
