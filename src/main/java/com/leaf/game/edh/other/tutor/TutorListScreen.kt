/*
 * Shows a pull-to-refresh list of tutorial video cards, and at most one card at a time is given
 * focus. The view model supplies the list and loading status, and its initData is called once at
 * launch and again on each pull. Two scroll values are derived from the list state: the first
 * visible index and its pixel offset. A latched flag and a live scrolling flag decide whether the
 * chosen card may actually be focused.
 */
package com.leaf.game.edh.other.tutor

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.OhyPullToRefresh
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.MyPlayerCardView

import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun TutorListScreen() {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm: TutorListVm = if (ComposeLibApp.context.get() == null) {
        TutorListVm::class.java.newInstance()
    } else {
        // Fails with IllegalStateException carrying this message when nothing in the composition
        // provides a store owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        viewModel(
            viewModelStoreOwner = owner,
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    }
    val videoList = remember { vm.videoList }

    val listState = rememberLazyListState(0, 0)
    // derivedStateOf makes readers recompose only when the index or offset value actually changes,
    // not on every scroll frame.
    val focusIndex by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex
        }
    }
    val focusIndexOffset by remember {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset
        }
    }
    val density = LocalDensity.current
    // This flag starts false and turns true on the first composition that sees an offset above 0.
    // It is never reset, so no card is focused until the list has first been scrolled.
    val isTouchSStart = remember {
        mutableStateOf<Boolean>(false)
    }.also {
        if (!it.value) {
            it.value = focusIndexOffset > 0
        }
    }

    val isScrolling = remember { mutableStateOf<Boolean>(false) }
    // initData finishes before collection starts. The collect call keeps running for the whole
    // launch, so isScrolling follows every start and stop of a scroll.
    val initAction = suspend {
        vm.initData()
        snapshotFlow { listState.isScrollInProgress }.distinctUntilChanged().collect {
            isScrolling.value = it
        }
    }
    XLaunchInit { initAction() }

    HomeLayout(title = "\u5982\u4f55\u4f7f\u7528") {
        OhyPullToRefresh(onAction = { vm.initData() }) {
            // The no-data view appears only after the API has loaded, so an empty list during the
            // first load does not show it.
            ContentNoDataWrapView(videoList.isEmpty() && vm.isApiLoaded()) {
                MyList(
                    videoList,
                    12.0,
                    state = listState,
                ) { it, index ->
                    MPadding(w = 20) {
                        // The first visible card plays until it scrolls more than 48dp past its
                        // top. After that, the card after it plays. At density 2.0, 48dp is 96px:
                        // offset 80 focuses card focusIndex, offset 120 focuses card focusIndex + 1.
                        var onFocus =
                            ((index == focusIndex && focusIndexOffset <= with(density) { 48.dp.toPx() }) ||
                                    (index == focusIndex + 1 && focusIndexOffset > with(density) { 48.dp.toPx() }))
                        // Example: after the first scroll, a card with onFocus true loses focus
                        // while the list is still moving and gets it back when scrolling stops.
                        MyPlayerCardView(
                            data = it,
                            isFocus = isTouchSStart.value && !isScrolling.value && onFocus,
                        )
                    }
                }
            }
        }
    }
}


@Composable
@Preview
fun TutorListScreenPreview() {
    TutorListScreen()
}
