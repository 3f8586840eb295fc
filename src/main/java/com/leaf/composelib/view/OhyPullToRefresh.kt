/*
 * Wraps caller content in Material 3's PullToRefreshBox and merges the two callbacks into the one
 * refresh handler it expects. The spinner state comes only from isRefreshing, so the caller has to
 * set it to true while loading and back to false when done.
 */
package com.leaf.composelib.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pull-down-to-refresh around [lazyColumnContent]. Pulling calls [onRefresh] and then [onAction]
 * when given. The pull is picked up from the content's own scrolling, so content that does not
 * scroll cannot be pulled. The spinner shows while [isRefreshing] is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OhyPullToRefresh(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onAction: (() -> Unit)? = null,
    lazyColumnContent: @Composable () -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            onRefresh()
            onAction?.invoke()
        },
        modifier = modifier,
    ) {
        lazyColumnContent()
    }
}
