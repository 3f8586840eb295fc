/*
 * Sex options with titles and codes 1 and 2.
 */
package com.leaf.game.edh.data.ui

enum class SexTypeEn(val title: String, val value: Int) {
    M("男", 1),
    F("女", 2),;
    companion object {
        /**
         * Throws NoSuchElementException for any unmatched title.
         */
        fun get(title:String): SexTypeEn {
            return SexTypeEn.values().first { it.title == title }
        }
    }
}
