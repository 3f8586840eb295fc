/*
 * Parcelable holder of a nullable order id, implemented through @Parcelize.
 */
package com.leaf.game.edh.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailInvoke(
    val orderId: Long?
) : Parcelable
