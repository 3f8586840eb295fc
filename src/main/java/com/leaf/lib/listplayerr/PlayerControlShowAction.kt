/*
 * Callback that sets the given transition state's target to true on each call, so any transition
 * observing that state moves toward true.
 */
package com.leaf.lib.listplayerr

import androidx.compose.animation.core.MutableTransitionState

/*
 * <p>文件描述：显示播放器下栏UI</p>
 */
internal class PlayerControlShowAction(
    private val playControlState: MutableTransitionState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        playControlState.targetState = true
    }
}
