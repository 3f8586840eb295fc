/*
 * Public composable entry that shows BookSampleScreen, handing its BookSampleInvoke argument over
 * unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.book.BookSampleInvoke
import com.leaf.game.edh.ui.book.BookSampleScreen

val BookSampleScreenEntry: @Composable (BookSampleInvoke) -> Unit = { it: BookSampleInvoke ->
    BookSampleScreen(it)
}
