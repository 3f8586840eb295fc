/*
 * Lays out the body of an address-choosing alert inside the caller's ColumnScope: a padded header
 * row whose click handler is built from dismissBloc, a search row, and a load-more list of
 * chooseList sampling points. All state arrives through the constructor, and invoke only reads it;
 * hasMore drives the list's paging, while pos and mViewModel go to loadMoreAction.
 */
package com.leaf.game.edh.ui.address

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.other.map.MLatLng
import com.leaf.game.edh.view.HStack

class AlertAddressChooseMapViewColumn(
    private val dismissBloc: () -> Unit,
    private val dirty: Int,
    private val chooseList: SnapshotStateList<SamplingPointBean>,
    private val mViewModel: SamplingPointVm,
    private val mContext: Context,
    private val hasMore: MutableState<Boolean>,
    private val pos: MutableState<MLatLng>,
    private val onChoose: (SamplingPointBean) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        11.vSpacer()

        MPadding(
            isRow = true,
            paddingClick = remember(dismissBloc) {
                onPaddingClick(
                    dismissBloc
                )
            },
            content = paddingContent
        )

        15.vSpacer()

        // Holds the action that clears the search field, set by the search row
        val clearSearchFun = remember {
            mutableStateOf<() -> Unit>({})
        }

        HStack(
            content = alertAddressSearchRow(
                clearSearchFun,
                mViewModel,
                mContext
            )
        )

        29.vSpacer()



        MyListWithLoadMore(
            data = chooseList,
            modifier = remember(scope) { scope.onListScroll() },
            hasMore = hasMore.value,
            listEmptyContent = listEmptyContent,
            loadMore = loadMoreAction(
                mViewModel,
                pos
            ),
            paddingBetweenItems = 12.0,
            itemText = itemContent(onChoose, dirty)
        )
    }


}
