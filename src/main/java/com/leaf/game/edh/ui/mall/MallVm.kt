/*
 * Holds the mall screen's state as Compose state and fills it from request callbacks: category
 * chips, a paged goods list with a has-more flag, and banners. The selected category is mirrored
 * into appViewModel.mallCategoryId, so getCategoryList can restore an earlier choice. getGoodList
 * reads the selected chip's id and returns without a request until categories have loaded with a
 * selection. goodPage is read but not advanced here, so callers must set it before each call.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.goodService
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.home.BannerBean
import com.leaf.game.edh.data.req.GoodTypeEn
import com.leaf.game.edh.data.req.ReqGoodPage
import kotlinx.coroutines.flow.MutableStateFlow

class MallVm : BaseVm() {
    val categoryList = mutableStateOf(listOf<UIChooseItem>())
    val goodList = mutableStateListOf<GoodListBean>()
    val goodHasMore = mutableStateOf(true)
    val goodPage = MutableStateFlow(1)
    val bannerList = mutableStateOf(listOf<BannerBean>())

    fun getCategoryList() {
        request({ goodService.mallGoodCategory() }) { it ->
            it?.let {
                val newList = it.map {
                    UIChooseItem(
                        it.name.sText,
                        id = it.categoryId?.sText,
                        url = it.image
                    )
                }.toMutableList()
                val selectId = appViewModel.mallCategoryId.value
                // A value below 1 means nothing is stored yet. The first chip is selected and
                // stored; a non-numeric id is stored as 0.
                if (selectId < 1) {
                    newList.firstOrNull()?.let {
                        it.isSelected = true
                        appViewModel.mallCategoryId.value = it.id?.toLongOrNull() ?: 0L
                    }
                } else {
                    newList.firstOrNull { it.id == "$selectId" }?.isSelected = true
                }
                // A stored id that matches no chip falls back to the first chip. For example, with
                // id 7 and chips 3 and 5, chip 3 is selected and the stored id is reset to 0.
                if (newList.none { it.isSelected }) {
                    newList.firstOrNull()?.isSelected = true
                    appViewModel.mallCategoryId.value = 0L
                }

                categoryList.value = newList
            }
        }
    }


    fun getGoodList(onSucceed: () -> Unit = {}) {
        if (categoryList.value.firstOrNull { it.isSelected }?.id.xTextEmpty) {
            return
        }
        val page = ReqGoodPage(
            typeId = categoryList.value.firstOrNull { it.isSelected }?.id?.toLongOrNull(),
            typeEn = GoodTypeEn.NORMAL.value
        )
        page.page = goodPage.value
        request({ goodService.goodPage(page) }) {
            // On page 1 the list is cleared first, so a refresh replaces the goods rather than
            // appending to them.
            if (page.page == 1) {
                goodList.clear()
                goodHasMore.value = true
            }
            it?.data?.let {
                goodList.addAll(it)
            }
            it?.let {
                // With total 25 and 20 goods loaded this is true; once all 25 are loaded it is
                // false.
                goodHasMore.value = it.total > goodList.size
            }
            onSucceed()
        }
    }

    fun getBannerList() {
        request({ otherService.shopBanner() }) {
            it?.let {
                bannerList.value = it
            }
        }
    }

    fun selectCategory(id: Long?) {
        id ?: return
        // Each chip is copied with isSelected recomputed, so only chips whose id parses to the
        // given id end up selected.
        categoryList.value = categoryList.value.map {
            it.copy(isSelected = it.id?.toLongOrNull() == id)
        }.toMutableList()
        appViewModel.mallCategoryId.value = id
    }
}
