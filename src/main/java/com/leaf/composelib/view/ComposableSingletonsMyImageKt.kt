package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.talnemex.composeLib.R
import com.leaf.composelib.ui.MzDivider

object ComposableSingletonsMyImageKt {
    /**
     * The resource image returns its modifier unchanged and is 40 by 40 with borderColor Red and
     * bgColor Cyan. The Glide image loads poke005 at 5 by 20.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {

        MyResourceImage(
            contentScale = ContentScale.Crop,
            modifier = { it },
            width = 40,
            height = 40,
            borderColor = Color.Red,
            bgColor = Color.Cyan
        )

        MzDivider()

        MyGlideImage(
            resId = R.mipmap.poke005,
            w = 5,
            h = 20,
            borderColor = Color.Red,
            bgColor = Color.Magenta
        )
    }
}
