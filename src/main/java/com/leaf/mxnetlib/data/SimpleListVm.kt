/*
 * Holds paged list state: the items as a state flow, the current page and whether more pages
 * exist. loadMore advances by raising the page and calling initData again, and initData restores
 * hasMore only on page one. fakeData fills the list through the copy-and-emit helper.
 */
package com.leaf.mxnetlib.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.leaf.mxnetlib.api.BaseViewModel
import com.leaf.mxnetlib.ext.listChangeAndNotify
import kotlinx.coroutines.flow.MutableStateFlow

open class SimpleListVm: BaseViewModel() {
    // 数据改变通知
    val dataList: MutableStateFlow<MutableList<SimpleItemBean>> = MutableStateFlow(mutableListOf())
    // 当前页数
    val currentPage: MutableLiveData<Int> = MutableLiveData(1)
    // 是否还有更多
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun initData() {
        super.initData()
        isLoading.postValue(false)
        if(currentPage.value == 1) {
            hasMore.value = true
        }
    }

    open fun loadMore() {
        isLoading.postValue(false)
        if(!hasMore.value){
            return
        }
        currentPage.value?.let { currentPage.value = it + 1 }
        initData()
    }

    override fun fakeData() {
        super.fakeData()
        // Inclusive range: 26 items, Hello: 0 through Hello: 25, each emitted by its own update.
        for (i in 0..25) {
            dataList.listChangeAndNotify(viewModelScope) {
                it.add(SimpleItemDataBean("Hello: $i"))
            }
        }
    }

}
