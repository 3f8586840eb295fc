/*
 * Shows an avatar in a classic ImageView hosted inside Compose, sized and clipped to a rounded
 * square, with an optional border and a click handler without ripple. The factory stores the
 * created view in remembered state. The update block either sets the default resource or loads the
 * url through Coil into that view. A launched effect then waits, snapshots the view as a bitmap
 * and hands it to the callback.
 */
package com.leaf.game.edh.view

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.mxbaselib.util.bitmapFromCanvas
import kotlinx.coroutines.delay

@Composable
fun MyAvatarPrimary(
    url: String,
    size: Int = 85,
    radius: Number = 20,
    borderWidth: Int = 0,
    defIcon: Int = R.mipmap.ic_mine_default_icon_man,
    onIconBitMapUpdate: (Bitmap) -> Unit = {},
    onClick: () -> Unit = {},
) {


    // Shares the ImageView between the factory and the delayed effect; it stays null until the
    // factory has run.
    val insetAvatar = remember {
        mutableStateOf<View?>(null)
    }


    AndroidView(modifier = mdf.size(size.hsp)
        .clip(RoundedCornerShape(radius.hsp))
        .composed {
            // With composed, the border is added only when borderWidth is positive; zero or less
            // leaves the modifier chain unchanged.
            if (borderWidth > 0) border(
                BorderStroke(borderWidth.hsp, AppStyle.white),
                RoundedCornerShape(radius.hsp)
            ) else this
        }
        .xNoRippleClickable(onClick = onClick), factory = {
        ImageView(it).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            insetAvatar.value = this
        }
    }) {
        // An empty url skips Coil and shows defIcon at once.
        if (url.xTextEmpty) {
            it.setImageResource(defIcon)
        } else {
            val il = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it).run {
                    crossfade(true)
                    // defIcon is also shown while the request loads.
                    placeholder(defIcon)
                    transformations(RoundedCornersTransformation())
                    build()
                }
            il.enqueue(request)
        }
    }



    // Give the image time to load before capturing the rendered view as a bitmap
    LaunchedEffect(key1 = defIcon, key2 = url) {
        // When url or defIcon changes before the wait ends, the effect restarts and the earlier
        // capture is cancelled.
        delay(800)
        // No callback is made if the view does not exist yet or no bitmap comes back.
        insetAvatar.value?.bitmapFromCanvas()?.let(onIconBitMapUpdate)
    }

}
