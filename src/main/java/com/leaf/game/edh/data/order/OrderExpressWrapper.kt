/*
 * Holds a single OrderExpressBean, which may be null, in expressList.
 */
package com.leaf.game.edh.data.order

data class OrderExpressWrapper(
        val expressList: OrderExpressBean? = null
)
