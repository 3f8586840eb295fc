package com.leaf.game.edh.lib.playerfull

import android.os.Parcelable
import com.leaf.game.edh.data.other.VideoBean
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the full-screen player route: the video to show.
 */
@Parcelize
data class PlayerFullInvoke(val video: VideoBean) : Parcelable
