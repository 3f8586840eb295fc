/*
 * Draws the splash screen as a full-size box filled with the splash color, with the launch image
 * stretched over it. A preview shows the same screen inside the library's default frame.
 */
package com.leaf.game.edh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.config.AppStyle

@Preview
@Composable
fun SplashScreen() {
  val splashColor = AppStyle.splashColor
  Box(
    modifier = mdf
      .fillMaxSize()
      .background(splashColor),
    contentAlignment = Alignment.BottomCenter,
  ) {
    // FillBounds stretches the image to the whole box regardless of its aspect ratio. The matching
    // background color blends any uncovered area.
    MyResourceImage(
      id = R.mipmap.ic_launch_second,
      contentScale = ContentScale.FillBounds,
      bgColor = splashColor,
      modifier = { mdf.fillMaxSize() },
    )
  }
  }

@Preview
@Composable
fun SplashPreview() {
  DefaultFrame(
    bgColor = AppStyle.splashColor,
    children = SplashActSingletons.lambda3,
  )
  }
