/*
 * Maps integer codes to jump types with display titles; fromValue returns None for null or
 * unmatched codes.
 */
package com.leaf.game.edh.data.ui

enum class DetectJumpTypeEn(val title: String, val value: Int) {
    None("", 0),
    Book("预约采样", 1),
    ShowCode("出示核销码", 2),
    WaitSendPackage("等待快递员", 3),
    SentPackage("已寄出", 4);

    companion object {
        fun fromValue(value: Int?): DetectJumpTypeEn {
            return values().find { it.value == value } ?: None
        }
    }
}
