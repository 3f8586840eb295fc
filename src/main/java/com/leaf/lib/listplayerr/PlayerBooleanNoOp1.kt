/*
 * Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.leaf.lib.listplayerr

/*
 * <p>文件描述：空实现播放器UI接口</p>
 */
internal object PlayerBooleanNoOp1 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
