/*
 * Composable lambda, its type inferred, that shows BookSucceedScreen with the given
 * BookSucceedInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.book.BookSucceedInvoke
import com.leaf.game.edh.ui.book.BookSucceedScreen

internal val BookSucceedScreenEntry = @Composable { it: BookSucceedInvoke ->
    BookSucceedScreen(it)
}
