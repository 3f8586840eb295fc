/*
 * Row model for selectable lists and drop-downs, holding a title plus an optional icon, id,
 * content, url, time, nickname and colours.
 */
package com.leaf.game.edh.base

import androidx.compose.ui.graphics.Color

import com.leaf.game.edh.view.DropDownBean

import org.joda.time.DateTime

data class UIChooseItem(
    val title: String,
    var icon: Int = 0,
    var iconH: Int = 0,
    var id: String? = null,
    var content: String? = null,
    var url: String? = null,
    val time: DateTime? = null,
    val nickName: String? = null,
    var isSelected: Boolean = false,
    val colors: List<Color> = listOf()
) : DropDownBean {
    /**
     * The drop-down text shows the title.
     */
    override val text: String
        get() = title
}
