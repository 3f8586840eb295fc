package com.leaf.game.edh.ui.report

// Default pager callback; ignores the page index.
internal object PagerPageListener: Function1<Int, Unit> {

    /**
     * The body is empty, so any index, even out of range, is accepted.
     */
    override fun invoke(page: Int) {

    }
}
