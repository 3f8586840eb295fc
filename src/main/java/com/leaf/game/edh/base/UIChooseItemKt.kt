/*
 * Conversion helpers that turn Joda weekdays 1–7 (Monday first) into short Chinese day names, and
 * 1/0 flags into switch booleans and back.
 */
package com.leaf.game.edh.base

import org.joda.time.DateTime

val DateTime.xWeekStr get() = this.dayOfWeek.xWeekStr

/**
 * Null, or any value other than 1, gives false.
 */
fun Int?.getXSwitchValue(): Boolean {
    return this == 1
}

val Boolean?.xSwitchInt: Int
    get() = if (this == true) 1 else 0

val Int.xWeekStr: String get() = when (this) {
    1 -> "周一"
    2 -> "周二"
    3 -> "周三"
    4 -> "周四"
    5 -> "周五"
    6 -> "周六"
    7 -> "周日"
    else -> "Error"
}
