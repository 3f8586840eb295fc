/*
 * Converts an order detail's state text value into an OderStatusEn status.
 */
package com.leaf.game.edh.data.order

import com.leaf.game.edh.data.ui.OderStatusEn

fun OrderDetailBean.xStatus(): OderStatusEn {
    return OderStatusEn.fromValue(stateText?.value)
}
