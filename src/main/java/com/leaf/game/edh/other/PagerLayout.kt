/*
 * Shows count pages in a horizontal pager and hands the caller a function that jumps to a page;
 * swiping is off by default, so then paging happens only through that function.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf

import kotlinx.coroutines.launch

@Composable
fun MyPagerLayout(
    count: Int,
    onPagerFunInit: ((Int) -> Unit) -> Unit = {
    },
    isUserEnable: Boolean = false,
    onModifier: (Modifier) -> Modifier = { it },
    content: @Composable (index: Int) -> Unit,
) {
    val pagerState = rememberPagerState { count }
    val scope = rememberCoroutineScope()
    // Runs on every recomposition; each call of the handed function launches a non-animated
    // scrollToPage in this composable's scope.
    onPagerFunInit {
        scope.launch {
            pagerState.scrollToPage(it)
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = onModifier(mdf),
        userScrollEnabled = isUserEnable
    ) {
        // Receives the page index, from 0 up to count minus one.
        content(it)
    }
}
