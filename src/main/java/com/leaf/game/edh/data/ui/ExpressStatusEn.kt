/*
 * Maps express status codes to entries; null or unknown codes give None (-1).
 */
package com.leaf.game.edh.data.ui

enum class ExpressStatusEn(val title: String, val value: Int) {
    None("未知", -1),
    WAIT("待取件", 0),
    DONE("已取件", 1);

    companion object {
        fun fromValue(v: Int?) = values().find { it.value == v } ?: None
    }
}
