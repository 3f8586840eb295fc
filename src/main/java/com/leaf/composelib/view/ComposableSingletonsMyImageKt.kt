package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.talnemex.composeLib.R
import com.leaf.composelib.ui.MzDivider

object ComposableSingletonsMyImageKt {
    /**
     * The resource image returns its modifier unchanged and is 40 by 40 with cornerSt Red and
     * cornerEnd Cyan. The Glide image loads poke005 at 5 by 20.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {

        MyResourceImage(
            contentScale = ContentScale.Crop,
            modifier = { it },
            width = 40,
            height = 40,
            paddingSt = 5,
            paddingEnd = 10,
            cornerSt = Color.Red,
            cornerEnd = Color.Cyan
        )

        MzDivider()

        MyGlideImage(
            id = R.mipmap.poke005,
            width = 5,
            height = 20,
            cornerSt = Color.Red,
            cornerEnd = Color.Magenta
        )
    }
}
