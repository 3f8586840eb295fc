/*
 * Parcelable holder for a nullable order id, passable through Android bundles.
 */
package com.leaf.game.edh.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPayInvoke(
    val orderId: Long?
) : Parcelable
