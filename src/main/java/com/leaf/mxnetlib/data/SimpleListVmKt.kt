/*
 * Empty state shows only once loading succeeded with no items.
 */
package com.leaf.mxnetlib.data

import com.leaf.mxnetlib.api.LoadingState

fun SimpleListVm.isShowNoDataView(): Boolean {
    return dataList.value.isEmpty() && loadingState.value == LoadingState.SUCCESS
}
