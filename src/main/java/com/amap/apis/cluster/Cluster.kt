/*
 * Holds one cluster's items and its map marker. centerLatLng is fixed when the cluster is built,
 * addClusterItem grows the list, and marker stays null until a caller sets it.
 */
package com.amap.apis.cluster

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.leaf.lib.map.cluster.ClusterItem

/**
 * One group of nearby items shown as a single marker at centerLatLng, the position of the item
 * that started the group. The marker carries this cluster as its object.
 */
class Cluster(val centerLatLng: LatLng) {
    val clusterItems: MutableList<ClusterItem> = mutableListOf()
    var marker: Marker? = null

    fun addClusterItem(item: ClusterItem) {
        clusterItems.add(item)
    }
}
