/*
 * Holds per-status order counts, each of which defaults to zero.
 */
package com.leaf.game.edh.ui.order

data class OrderCountInfo(
    val toPay: Int = 0,
    val toSend: Int = 0,
    val toReceive: Int = 0,
    val refundOrService: Int = 0
)
