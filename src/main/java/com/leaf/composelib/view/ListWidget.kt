package com.leaf.composelib.view

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.mdf
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * A simple, vertically arranged list that is not scrollable and lazy.
 * If you are looking for a scrollable and lazy (non-composed all items) version,
 * take a look at [MyList].
 * 一个简单的垂直排列的列表，既不可以滚动也不可以未被用到的内容也不去布局。
 * */
@OptIn(FlowPreview::class)
@Composable
fun <T> MyStillList(
    list: List<T> = emptyList<T>(),
    isFirstPadding: Boolean = false,
    itemPadding: Double = 0.0,
    hPadding: Int = 0,
    enableLoadMore: Boolean = false,
    hasMore: Boolean = true,
    loadMore: () -> Unit = {},
    canScrollForward: Boolean = false,
    loadingIndicator: @Composable () -> Unit = { DefaultLoadingIndicator() },
    noMoreIndicator: @Composable () -> Unit = { DefaultNoMoreIndicator() },
    onModifier: ((Modifier) -> Modifier) = { it },
    itemContent: @Composable (T, Int) -> Unit
) {
    // Every item is composed at once, so cost grows with list size.
    Column(
        modifier = onModifier(Modifier.padding(horizontal = hPadding.hsp).fillMaxWidth()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEachIndexed { index, it ->
            Box(
                modifier = Modifier.padding(
                    top = if (index == 0 && !isFirstPadding) 0.hsp else itemPadding.hsp
                ),
                contentAlignment = Alignment.Center
            ) {
                itemContent(it, index)
            }
        }
        if (enableLoadMore) {
            Box(modifier = mdf.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // While hasMore is true, the loading indicator shows even when no load is running.
                if (!hasMore) noMoreIndicator()
                else loadingIndicator()
            }
        }
    }
    // Asks for more items once the content can no longer scroll forward
    if (enableLoadMore) LaunchedEffect(list.size, canScrollForward) {
        // This child coroutine is cancelled together with the effect when its keys change or it
        // leaves composition.
        launch {
            // canScrollForward is a plain parameter, not snapshot state, so the pair only changes
            // when the effect restarts on a new key. Each restart cancels any pending debounce.
            // loadMore fires only if the keys stay the same for 300 ms, the list has items and
            // forward scrolling is impossible. hasMore and loadMore are read as of the composition
            // that started the effect, and changing them alone does not restart it.
            snapshotFlow { list.size to canScrollForward }
                .distinctUntilChanged()
                .filter { (_, cmp) -> list.isNotEmpty() && !cmp && hasMore }
                .debounce(300)
                .collect { loadMore() }
        }
    }
}

/**
 * A simple, horizontal arranged list that is not scrollable and lazy.
 * If you are looking for a scrollable and lazy (non-composed all items) version,
 * take a look at [MyHorizontalList].
 * 一个简单的水平排列的列表，既不可以滚动也不可以未被用到的内容也不去布局。
 * */
@Composable
fun <T> MyStillHorizontalList(
    list: List<T> = emptyList<T>(),
    isFirstPadding: Boolean = false,
    itemPadding: Double = 0.0,
    hPadding: Int = 0,
    onModifier: ((Modifier) -> Modifier) = { it },
    itemContent: @Composable (T, Int) -> Unit
) {
    Row(
        modifier = onModifier(Modifier.padding(horizontal = hPadding.hsp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        list.forEachIndexed { index, it ->
            Box(
                modifier = Modifier.padding(
                    start = if (index == 0 && !isFirstPadding) 0.hsp else itemPadding.hsp
                ),
                contentAlignment = Alignment.Center
            ) {
                itemContent(it, index)
            }
        }
    }
}

/**
 * A simple, vertically arranged list that is scrollable and lazy (composed as visible items).
 *
 * If your list is complex and may be scrolled far frequently and has many items,
 * then consider using this instead of [MyStillList] because it is less performant for
 * larger lists since it is a regular [Column].
 *
 * 一个简单的垂直排列的列表，内容较少的时候请使用[MyStillList]以获得更好的性能
 */
@Composable
fun <T> MyList(
    list: List<T> = emptyList<T>(),
    itemPadding: Double = 0.0,
    hPadding: Int = 0,
    isFirstPadding: Boolean = false,
    enableLoadMore: Boolean = false,
    loadMore: () -> Unit = {},
    state: LazyListState = rememberLazyListState(),
    onModifier: ((Modifier) -> Modifier) = { it },
    itemContent: @Composable (T,Int) -> Unit
) {
    LazyColumn(
        modifier = onModifier(Modifier.padding(horizontal = hPadding.dp).fillMaxWidth()),
        state = state
    ) {
        // An empty list adds no items.
        if (list.isEmpty()) return@LazyColumn
        itemsIndexed(list) { index, item ->
            Box(
                modifier = Modifier.padding(top = if (index == 0 && !isFirstPadding) 0.hsp else itemPadding.hsp),
                contentAlignment = Alignment.Center
            ) {
                itemContent(item,index)
            }
            // Reaching the last item asks for more
            if (enableLoadMore && index == list.size - 1) LaunchedEffect(Unit) {
                // This effect starts each time the last item enters composition. Scrolling it out
                // and back in calls loadMore again. After the list grows, the new last item
                // triggers its own call.
                launch { loadMore() }
            }
        }
    }
}

/**
 * A simple, horizontally arranged list that is scrollable and lazy (composed as visible items).
 *
 * If your list is complex and may be scrolled far frequently and has many items,
 * then consider using this instead of [MyStillHorizontalList] because it is less performant for
 * larger lists since it is a regular [Row].
 *
 * 一个简单的水平排列的列表，如果内容较少则[MyStillHorizontalList]的性能更加好
 * */
@Composable
fun <T> MyHorizontalList(
    list: List<T> = emptyList<T>(),
    itemPadding: Double = 0.0,
    itemFirstPadding: Double = itemPadding,
    isFirstPadding: Boolean = false,
    hPadding: Int = 0,
    enableLoadMore: Boolean = false,
    loadMore: () -> Unit = {},
    state: LazyListState = rememberLazyListState(),
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    onModifier: ((Modifier) -> Modifier) = { it },
    itemContent: @Composable (T, Int) -> Unit
) {
    LazyRow(
        modifier = onModifier(Modifier.padding(horizontal = hPadding.dp)),
        state = state,
        flingBehavior = flingBehavior
    ) {
        if (list.isEmpty()) return@LazyRow
        itemsIndexed(list) { index, item ->
            Box(
                modifier = Modifier.padding(start = if (index == 0 && !isFirstPadding) itemFirstPadding.hsp else itemPadding.hsp),
                contentAlignment = Alignment.Center
            ) {
                itemContent(item,index)
            }
            // Reaching the last item asks for more
            if (enableLoadMore && index == list.size - 1) LaunchedEffect(Unit) {
                // This effect starts each time the last item enters composition, so scrolling it
                // out and back in repeats the call.
                launch { loadMore() }
            }
        }
    }
}

/**
 * A simple, vertically arranged list that is scrollable and lazy (composed as visible items).
 *
 * 一个简单的垂直排列的列表，如果内容较少则[MyStillList]的性能更加好
 */
@OptIn(FlowPreview::class)
@Composable
fun <T> MyListWithLoadMore(
    list: List<T> = emptyList<T>(),
    itemPadding: Double = 0.0,
    isFirstPadding: Boolean = false,
    hPadding: Int = 0,
    enableLoadMore: Boolean = true,
    hasMore: Boolean = true,
    loadMore: () -> Unit = {},
    loadingIndicator:@Composable () -> Unit = { DefaultLoadingIndicator() },
    noMoreIndicator:@Composable () -> Unit = { DefaultNoMoreIndicator() },
    state: LazyListState = rememberLazyListState(),
    onModifier: ((Modifier) -> Modifier) = { it },
    itemContent: @Composable BoxScope.(T,Int) -> Unit
) {
    val modifier = Modifier.padding(horizontal = hPadding.dp).fillMaxWidth()
    VisibleBox(list.isNotEmpty()) {
        LazyColumn(
            modifier = onModifier(modifier),
            state = state
        ) {
            itemsIndexed(list) { index, item ->
                Box(
                    modifier = Modifier
                        .padding(top = if (index == 0 && !isFirstPadding) 0.dp else itemPadding.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    itemContent(item,index)
                }
            }
            // The footer is the last lazy item, so it is composed only when scrolled near the end.
            if (enableLoadMore) item {
                Box(modifier = mdf.padding(12.dp), contentAlignment = Alignment.Center) {
                    if (!hasMore) noMoreIndicator()
                    else loadingIndicator()
                }
            }
        }
    }
    // Asks for more items once the list can no longer scroll forward
    if (enableLoadMore) LaunchedEffect(list.size, state.canScrollForward) {
        launch {
            // state.canScrollForward is snapshot state, so this flow also emits while the user
            // scrolls, without a restart. The 600 ms debounce drops brief reaches of the end.
            // loadMore runs only if the list has items, forward scrolling is impossible and
            // hasMore was true when the effect started.
            snapshotFlow { list.size to state.canScrollForward }
                .distinctUntilChanged()
                .filter { (_, cmp) -> list.isNotEmpty() && !cmp && hasMore }
                .debounce(600)
                .collect { loadMore() }
        }
    }
}

/** Default footer of the load-more lists while more items may come: a small spinner. */
@Composable
fun DefaultLoadingIndicator() {
    CircularProgressIndicator(modifier = Modifier.padding(vertical = 10.vsp).size(20.hsp), strokeWidth = 2.dp)
}

/** Default footer of the load-more lists once nothing more comes. */
@Composable
fun DefaultNoMoreIndicator() {
    MyGrayText("没有更多了", size = 12, modifier = Modifier.padding(vertical = 10.vsp))
}
