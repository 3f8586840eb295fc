/*
 * Sets ReqSetBind.rebind in place: true becomes 1, false becomes 0.
 */
@file:JvmName("ReqSetBindKt")

package com.leaf.game.edh.data.req

fun ReqSetBind.applyRebind(isRebind: Boolean) {
    rebind = if (isRebind) 1 else 0
}
