/*
 * Factory that builds an empty FrameLayout from the given Context to host the player view.
 */
package com.leaf.lib.listplayerr

import android.content.Context
import android.widget.FrameLayout

/*
 * <p>文件描述：播放器控件容器视图</p>
 */
internal object PlayerFrameLayoutFactory : (Context) -> FrameLayout {
    override fun invoke(ctx: Context): FrameLayout = FrameLayout(ctx)
}
