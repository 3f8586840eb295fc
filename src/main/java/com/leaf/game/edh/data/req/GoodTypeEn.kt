/*
 * Enum giving NORMAL code 1 and SET code 2 via value.
 */
package com.leaf.game.edh.data.req

enum class GoodTypeEn(val value: Int) {
    NORMAL(1),
    SET(2)
}
