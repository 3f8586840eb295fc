/*
 * Modifier transform that aligns the given modifier to the bottom center of the captured BoxScope.
 * align can only be called inside a BoxScope, which is why the with block is used.
 */
package com.leaf.lib.listplayerr

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * <p>文件描述：底部播放控制栏偏移位置</p>
 */
internal class PlayerZStackAlignment(
    private val zStackScope: BoxScope,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        with(zStackScope) { modifier.align(Alignment.BottomCenter) }
}
