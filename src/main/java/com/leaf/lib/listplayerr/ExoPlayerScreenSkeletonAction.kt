/*
 * Zero-argument callback that does nothing when invoked and returns Unit.
 */
package com.leaf.lib.listplayerr

/*
 * <p>文件描述：空实现播放器UI骨架布局内</p>
 */
internal object ExoPlayerScreenSkeletonAction : () -> Unit {
    override fun invoke() = Unit
}
