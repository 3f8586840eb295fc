/*
 * Parcelable data class holding one tab type string, so it can travel in a Bundle.
 */
package com.leaf.game.edh.ui.detect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyDetectInvoke (val tabType:String): Parcelable
