package com.leaf.composelib.view

import androidx.compose.ui.unit.IntOffset

/**
 * By default the popup has no offset and is aligned TopCenter.
 */
data class TooltipPopupPosition(val offset: IntOffset = IntOffset(0, 0), // 偏移量
                                val alignment: TooltipAlignment = TooltipAlignment.TopCenter, // 位置
                                val centerPositionX: Float = 0f
)

/** Where the tooltip popup sits relative to its anchor. */
enum class TooltipAlignment { TopCenter }
