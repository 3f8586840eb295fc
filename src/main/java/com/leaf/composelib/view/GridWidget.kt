/*
 * Lays out a list of items as a grid in four ways, and each calls the caller's itemContent with an
 * item and its flat index in the list. The two still variants compose every cell at once. They
 * chunk items into rows of span, emit span cells per row and leave unfilled cells empty, with a
 * vertical spacer between rows. The lazy variants hand layout to Compose's fixed-count lazy grids.
 * The vertical lazy grid can also ask for more data when its last item is composed.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vSpacer
import kotlin.math.ceil

@Composable
fun <T> MyStillGridFor(
    items: List<T> = listOf(),
    span: Int = 3,
    itemPadding: Double = 2.5,
    spaceMain: Double = itemPadding,
    hPadding: Int = 0,
    onModifier: (Modifier) -> Modifier = { it },
    itemContent: @Composable (T, Int) -> Unit,
) {
    val modifier = Modifier
        .padding(horizontal = hPadding.dp)
        .fillMaxWidth()
    // Row count rounds up: 7 items with span 3 give ceil(2.33) = 3 rows, and an empty list gives
    // 0.
    val rowNum = ceil(items.size * 1.0 / span).toInt()
    Column(
        modifier = onModifier(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no rows nothing is drawn, though the Column and its modifier are still composed.
        if (rowNum < 1) return@Column
        // chunked keeps the list order, so only the last chunk can hold fewer than span items.
        items.chunked(span).forEachIndexed { rowPosition, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Loops span times rather than row.size, so a short last row still emits span
                // boxes; with weight(1f) the empty ones keep filled cells at one column's width.
                repeat(span) { xPosition ->
                    // every cell except the last one in a row gets a gap on its end side
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.Top)
                            .padding(
                                end = if (xPosition < span - 1) {
                                    itemPadding.hsp
                                } else {
                                    0.hsp
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Skips content for the trailing empty cells of a short last row.
                        if (xPosition < row.size) {
                            val item = row[xPosition]
                            // Maps back to the flat list index: row 2, column 1 with span 3 gives
                            // 2 * 3 + 1 = 7.
                            val position = rowPosition * span + xPosition
                            itemContent(item, position)
                        }

                    }

                }
            }
            // The spacer goes only between rows, so 3 rows get 2 spacers.
            if (rowPosition < rowNum - 1) {
                spaceMain.vSpacer()
            }
        }
    }

}

/**
 * Same chunked layout as MyStillGridFor, but cells have no weight, so each is as wide as its
 * content and sits at the top start. Columns therefore need not line up from row to row.
 */
@Composable
fun <T> MyStillStaggerGridFor(
    items: List<T> = listOf(),
    span: Int = 3,
    itemPadding: Double = 2.5,
    spaceMain: Double = itemPadding,
    hPadding: Int = 0,
    onModifier: (Modifier) -> Modifier = { it },
    itemContent: @Composable (T, Int) -> Unit,
) {
    val modifier = Modifier
        .padding(horizontal = hPadding.dp)
        .fillMaxWidth()
    val rowNum = ceil(items.size * 1.0 / span).toInt()
    Column(
        modifier = onModifier(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (rowNum < 1) return@Column
        items.chunked(span).forEachIndexed { rowPosition, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without weight, empty trailing cells add only their end padding to the row.
                repeat(span) { xPosition ->
                    // every cell except the last one in a row gets a gap on its end side
                    Box(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(
                                end = if (xPosition < span - 1) {
                                    itemPadding.hsp
                                } else {
                                    0.hsp
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (xPosition < row.size) {
                            val item = row[xPosition]
                            // Same flat index as above, so row 1, column 2 with span 3 gives 5.
                            val position = rowPosition * span + xPosition
                            itemContent(item, position)
                        }

                    }

                }
            }
            if (rowPosition < rowNum - 1) {
                spaceMain.vSpacer()
            }
        }
    }

}


/**
 * Lazy vertical grid with span fixed columns; each cell is padded by itemPadding on every side,
 * not only between cells.
 */
@Composable
fun <T> MyGridFor(
    items: List<T> = listOf(),
    span: Int = 3,
    itemPadding: Double = 2.5,
    hPadding: Int = 0,
    enableLoadMore: Boolean = false,
    hasMore: Boolean = true,
    loadMore: () -> Unit = {},
    state: LazyGridState = rememberLazyGridState(),
    onModifier: (Modifier) -> Modifier = { it },
    itemContent: @Composable (T, Int) -> Unit,
) {
    // run(onModifier) applies the caller's hook after the padding and width, in the same order as
    // onModifier(modifier) in the other functions.
    val modifier = Modifier
        .padding(horizontal = hPadding.dp)
        .fillMaxWidth()
        .run(onModifier)
    LazyVerticalGrid(
        columns = GridCells.Fixed(span),
        modifier = modifier,
        state = state
    ) {
        // index is the item's place in items and is passed on unchanged as the position.
        items(count = items.size) { index ->
            Box(modifier = Modifier.padding(itemPadding.hsp)) {
                itemContent(items[index], index)
            }
            // reaching the last item asks for the next page
            if (enableLoadMore && hasMore && index == items.size - 1) {
                // Keyed on items.size, so the request fires once per list length; a new page
                // changes the size, and the new last item can trigger the next request.
                LaunchedEffect(items.size) {
                    loadMore()
                }
            }
        }
    }
}

/**
 * Lazy horizontal grid where span counts rows, not columns, so items fill each column top to
 * bottom before the grid extends sideways. Its scroll state is created inside the grid, so callers
 * cannot observe or control it.
 */
@Composable
fun <T> MyHorizontalGridFor(
    items: List<T> = listOf(),
    span: Int = 3,
    itemPadding: Double = 2.5,
    hPadding: Int = 0,
    onModifier: (Modifier) -> Modifier = { it },
    itemContent: @Composable (T, Int) -> Unit,
) {
    val modifier = Modifier
        .padding(horizontal = hPadding.dp)
        .fillMaxWidth()
    LazyHorizontalGrid(
        rows = GridCells.Fixed(span),
        modifier = onModifier(modifier),
    ) {
        items(count = items.size) { index ->
            Box(modifier = Modifier.padding(itemPadding.hsp)) {
                itemContent(items[index], index)
            }
        }
    }
}
