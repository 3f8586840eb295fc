/*
 * Reports four pager pages, which match indexes 0 to 3 in PagerPageContent.
 */
package com.leaf.game.edh.home

object PagerPageCount : () -> Int {

    override fun invoke(): Int = 4
}
