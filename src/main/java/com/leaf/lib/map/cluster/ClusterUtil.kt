/*
 * Picks the map marker bitmap for a cluster. A single sampling point gets the shared pin view,
 * several sampling points get a numbered tag view, and any other items get the blank bitmap held
 * by appViewModel. The two functions call each other, but each hands off only in the case the
 * other answers directly, so a call ends after one hop.
 */
package com.leaf.lib.map.cluster

import android.content.Context

import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.apis.cluster.Cluster
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.other.SamplingPointBean

object ClusterUtil {
    /** 这里是网格标签的图 */
    suspend fun getClusterNumberIcon(
        item: Cluster,
        context: Context
    ): BitmapDescriptor {
        // Assumes clusterItems is non-empty, since first() throws on an empty list; only the first
        // item's type picks the branch.
        if (item.clusterItems.size == 1 && item.clusterItems.first() is SamplingPointBean) {
            return getClusterIcon(item, context)
        } else
            if (item.clusterItems.first() is SamplingPointBean) {
                val clusterView = MapTagNumberAView(context)
                clusterView.setUp(item.clusterItems.size)
                return BitmapDescriptorFactory.fromView(clusterView)
            } else {//项目
                return BitmapDescriptorFactory.fromBitmap(
                    appViewModel.blankBitmap
                )
            }
    }

    /** 这里是只有1个的标签显示图 */
    suspend fun getClusterIcon(
        item: Cluster,
        context: Context
    ): BitmapDescriptor {
        return if (item.clusterItems.size == 1 && item.clusterItems.first() is SamplingPointBean) {
            BitmapDescriptorFactory.fromView(
                appViewModel.pinViewSamplingPoint
            )
        } else {
            getClusterNumberIcon(item, context)
        }
    }
}
