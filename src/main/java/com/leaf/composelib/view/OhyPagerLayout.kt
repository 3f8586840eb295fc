/*
 * Wraps Compose's HorizontalPager with a tracked page index that both follows the pager and is set
 * by programmatic jumps. One effect mirrors the pager's current page into that index and reports
 * each distinct change. Another gives the caller, scoped on the PagerState, a jump function that
 * sets the index and then scrolls, animated or not.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * @description: 水平分页器
 */

// 坑点：
// 如果是多类型item的情况（比如4个item，其中2个item1，另外2个item2，需要注意的是这4个item可能底层view是同一个容器）
// 这样的情况下，如果滑动期间，同一个view切换到另一个类型（有点类似RecyclerView缓存机制），虽然类型及其滑动索引正确，但view本身并未触发重组或更新
// 可以用key参数，让每个item唯一来解决

@Composable
fun OhyPagerLayout(
    count: Int,
    initialPage: Int = 0,
    onPagerFunInit: PagerState.(it: (page: Int) -> Unit) -> Unit = {},
    onPageChange: (page: Int) -> Unit = {},
    isUserEnable: Boolean = false,
    isScrollAnimationEnable: Boolean = false,
    key: (index: Int) -> Any = { it },
    onModifier: Modifier.() -> Modifier = { this },
    content: @Composable (index: Int) -> Unit
) {
    val state = rememberPagerState(initialPage) { count }

    val currentPage = remember { mutableIntStateOf(initialPage) }
    // Keyed on Unit, this runs once per composition lifetime, so it keeps the onPageChange passed
    // on first composition.
    LaunchedEffect(Unit) {
        snapshotFlow { state.currentPage }
            .distinctUntilChanged()
            .collectLatest { page ->
                currentPage.intValue = page
                onPageChange(page)
            }
    }

    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // Jumps run in the composition's scope and are cancelled when it leaves; the index is set
        // before scrolling, so content sees the target page immediately.
        onPagerFunInit(state) { page ->
            coroutineScope.launch {
                currentPage.intValue = page
                if (isScrollAnimationEnable) state.animateScrollToPage(page) else state.scrollToPage(page)
            }
        }
    }

    HorizontalPager(
        state = state,
        modifier = mdf.onModifier(),
        userScrollEnabled = isUserEnable,
        key = key
    ) { index ->
        // content is given the tracked current page, not the pager's page index
        content(currentPage.intValue)
    }
}
