/*
 * These helpers map VideoBean to and from the list player's UiVideoBean, with videoSize holding
 * the minutes as text.
 */
@file:JvmName("VideoMKt")

package com.leaf.game.edh.data.other

import com.leaf.composelib.ext.sText
import com.leaf.lib.listplayerr.UiVideoBean

/**
 * For example, "12" gives 12, while "12.5", a null size or a null bean gives 0.
 */
val VideoBean?.xMin get() = this?.videoSize?.toIntOrNull()?:0
fun VideoBean?.displayTitle(): String = if (this == null) "" else name ?: title.sText

fun VideoBean.toUiItem(): UiVideoBean =
    UiVideoBean(
        title = this.name?.sText ?: this.title.sText,
        url = videoPath.sText,
        thumb = videoThumb.sText,
        minutes = xMin
    )

/**
 * The single title fills both name and title. The id is not passed, so it defaults to the url, or
 * to "0" when the url is null.
 */
fun UiVideoBean.toDataItem(): VideoBean =
    VideoBean(
        name = this.title,
        title = this.title,
        videoPath = this.url,
        videoThumb = this.thumb,
        videoSize = this.minutes.toString(),
        duration = this.duration
    )
