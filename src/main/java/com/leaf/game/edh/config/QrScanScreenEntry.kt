/*
 * Composable entry showing QrScanScreen; its argument may be anything and is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.scan.QrScanScreen

internal val QrScanScreenEntry = @Composable { it: Any? ->
    QrScanScreen()
}
