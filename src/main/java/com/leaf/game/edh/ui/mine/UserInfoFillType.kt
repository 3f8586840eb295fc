/*
 * The fill mode of the form with its integer code, and fromInt maps a code back to its mode.
 */
package com.leaf.game.edh.ui.mine

enum class UserInfoFillType(val value: Int) {
    memberAdd(1), memberDocument(2);

    companion object {
        /**
         * first throws NoSuchElementException for any code other than 1 or 2.
         */
        fun fromInt(value: Int): UserInfoFillType = UserInfoFillType.values().first { it.value == value }
    }
}
