/*
 * Wraps a nullable Long id in a Parcelable that Parcelize implements.
 */
package com.leaf.game.edh.ui.sample

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SampleSendBackDetailInvoke(val id: Long?) : Parcelable
