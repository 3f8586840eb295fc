/*
 * Public composable entry that shows MyDetectScreen, passing its MyDetectInvoke argument through.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.detect.MyDetectInvoke
import com.leaf.game.edh.ui.detect.MyDetectScreen

val MyDetectScreenEntry: @Composable (MyDetectInvoke) -> Unit = { it: MyDetectInvoke ->
    MyDetectScreen(it)
}
