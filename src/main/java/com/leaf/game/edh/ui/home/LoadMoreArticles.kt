/*
 * Raises the view model's articlePage by one and then calls readArticleList, in that order.
 */
package com.leaf.game.edh.ui.home

internal class LoadMoreArticles(
    private val mViewModel: HomeVm,
) : Function0<Unit> {
    override fun invoke() {
        mViewModel.articlePage.value++
        mViewModel.readArticleList()
    }
}
