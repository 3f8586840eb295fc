/*
 * Single payment option coded 40, outside PayMethodTypeEn's codes 20 and 30.
 */
package com.leaf.game.edh.data.ui

enum class SetPayMethodEn(val title: String, val value: Int) {
    exChangeCode("兑换码", 40);
}
