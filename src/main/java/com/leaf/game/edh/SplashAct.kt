/*
 * Full-screen launch activity that styles the system bars, then shows the shared splash content,
 * which later opens the main screen.
 */
package com.leaf.game.edh

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class SplashAct : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ImmersionBar.with(this, false).apply {
      init()
      // Only the status bar is hidden. The navigation bar stays visible in the splash color.
      hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
      navigationBarColor(R.color.splash_color)
    }.init()
    setContent(content = SplashActSingletons.lambda2)
  }
}
