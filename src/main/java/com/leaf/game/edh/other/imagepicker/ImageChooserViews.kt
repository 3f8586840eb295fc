/*
 * Draws a grid of image slots for choosing several images. ImageChooserLayout hands the list to
 * MyStillGridFor, with span per row, and renders each entry through ImageChooserItemView. An entry
 * with an empty path shows the add button, and any other entry shows its image cropped with
 * rounded corners. The list itself is never changed here: callers add or remove entries through
 * addBloc and delBloc.
 */
package com.leaf.game.edh.other.imagepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.game.edh.R
import com.leaf.game.edh.view.buttonImageAdd

@Composable
fun ImageChooserLayout(
    list: List<ImageMulEntry>,
    span: Int = 3,
    itemH: Int = 80,
    itemPadding: Float = 6f,
    mainSpace: Int = 10,
    isEditable: Boolean = true,
    addBloc: () -> Unit = {},
    delBloc: (Int) -> Unit = {},
    ) {
    // Each item's delete callback captures its own index, so delBloc receives the position of the
    // entry in list.
    MyStillGridFor(
        list,
        span,
        itemPadding * 1.0,
        0.0,
        0,
        { mdf.fillMaxWidth() }
    ) { item, index ->
        ImageChooserItemView(
            item,
            isEditable,
            itemH,
            addBloc
        ) { delBloc(index) }

    }
}

@Composable
fun ImageChooserItemView(
    item: ImageMulEntry,
    isEditable: Boolean = true,
    h: Int = 145,
    addBloc: () -> Unit = {},
    delBloc: () -> Unit = {},
    ) {
    // The aspect ratio of 1 makes each cell as tall as its column is wide.
    Box(
        modifier = mdf
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.BottomEnd
    ) {
        if (!item.path.xTextEmpty) {
            MyGlideImage(item.path, contentScale = ContentScale.Crop, radius = 12) { mdf.fillMaxSize() }
        }
        // an empty path shows the add button instead of an image
        if (item.path.xTextEmpty) {
            buttonImageAdd(onModifier = { it.fillMaxSize() }) { addBloc() }
        }
        // The delete icon appears only over a real image and only when isEditable is true, so the
        // add slot can never be deleted.
        if (isEditable && !item.path.xTextEmpty) {
            // The explicit TopEnd alignment overrides the Box's BottomEnd default, placing the
            // delete icon in the top-right corner.
            Row(
                modifier = mdf
                    .xNoRippleClickable { delBloc() }
                    .padding(7.hsp)
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MyResourceImage(R.mipmap.ic_image_del, width = 14, height = 14)
            }
        }
    }
}
