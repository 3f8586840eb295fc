/*
 * Holds the composable lambdas for the splash: the activity content shows the splash in a
 * transparent scaffold and opens the main activity after a delay.
 */
package com.leaf.game.edh

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.leaf.game.edh.ext.appStart
import com.leaf.game.edh.home.MainActivity
import kotlinx.coroutines.delay

internal object SplashActSingletons {
  val lambda1: @Composable (PaddingValues) -> Unit = {
    it.calculateBottomPadding()
    SplashScreen()
  }

  val lambda2: @Composable () -> Unit = {
    Scaffold(containerColor = Color.Transparent, content = lambda1)
    LaunchedEffect(Unit) {
      // Keyed on Unit, so the timer starts once while this content stays composed. It is cancelled
      // if the content leaves before 1200 ms pass.
      delay(1200)
      appStart(MainActivity::class.java)
    }
  }

  val lambda3: @Composable ColumnScope.() -> Unit = { SplashScreen() }

}
