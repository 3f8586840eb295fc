/*
 * These extensions check for coordinates, parse them into an MLatLng for the bean's getPosition,
 * and open the sample detail screen for this point.
 */
@file:JvmName("SamplingPointBeanKt")

package com.leaf.game.edh.data.other

import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.map.MLatLng
import com.leaf.game.edh.ui.book.BookSampleInvoke

fun SamplingPointBean.hasPos(): Boolean = !this.latitude.xTextEmpty && !this.longitude.xTextEmpty

fun SamplingPointBean.position(): MLatLng? {
    return if (hasPos()){ MLatLng(this.latitude!!.toDouble(), this.longitude!!.toDouble()) } else null
}

fun SamplingPointBean.jumpToDetailScreen(){
    // The id is passed as it is, even when it is null.
    xnRouteGo(xn_graph.dest.bookSample, BookSampleInvoke(this.id))
}
