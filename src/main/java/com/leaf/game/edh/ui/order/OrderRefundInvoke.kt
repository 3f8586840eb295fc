/*
 * Parcelable holder for a nullable order id, same shape as OrderPayInvoke.
 */
package com.leaf.game.edh.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundInvoke(
    val orderId: Long?
) : Parcelable
