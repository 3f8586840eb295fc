/*
 * Selectable date cell; isSelected is mutable, so selection changes in place.
 */
package com.leaf.game.edh.base

import org.joda.time.DateTime

data class UIDateItem(
    val date: DateTime,
    var isSelected: Boolean = false
)
