/*
 * Another Boolean callback that discards its argument and performs no work.
 */
package com.leaf.lib.listplayerr

internal object PlayerBooleanNoOp2 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
