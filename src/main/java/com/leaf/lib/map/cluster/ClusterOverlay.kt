/*
 * Groups map items by how close they are on screen and keeps one AMap marker for each group. The
 * constructor, setClusterRenderer and onCameraChangeFinish all rebuild from scratch: old markers
 * are removed, items are regrouped in list order, and new markers are added by a coroutine on the
 * main dispatcher. The clusters list is shared by that rebuild, by click handling and by
 * onDestroy.
 */
package com.leaf.lib.map.cluster

import android.content.Context
import android.graphics.Point

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.apis.cluster.Cluster

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.math.hypot

/**
 * Shows the items on the map as cluster markers: an item whose screen distance to a cluster's
 * centre is under clusterSize px joins that cluster, otherwise it starts a new one at its own
 * position. Each marker carries its Cluster as its object. The grouping is done again after every
 * camera move (onCameraChangeFinish), since screen distances change with the zoom.
 *
 * Icons come from the ClusterRender when one is set, else from ClusterUtil. With
 * handleMarkerClick the overlay also listens to marker taps and passes a tapped cluster's items
 * to the ClusterClickListener; without it the map's own OnMarkerClickListener gets the taps.
 */
class ClusterOverlay(
    private val aMap: AMap,
    clusterItems: List<ClusterItem>,
    private val clusterSize: Int,
    private val context: Context,
    private val handleMarkerClick: Boolean,
) : AMap.OnMarkerClickListener {
    /**
     * A copy, so later changes to the caller's list do not reach the grouping.
     */
    private val items = clusterItems.toList()
    private val clusters = mutableListOf<Cluster>()
    private var clusterRender: ClusterRender? = null
    private var clusterClickListener: ClusterClickListener? = null
    /**
     * SupervisorJob keeps one failed render from cancelling the scope for later rebuilds;
     * Main.immediate runs at once when the code is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var renderJob: Job? = null

    init {
        if (handleMarkerClick) {
            aMap.addOnMarkerClickListener(this)
        }
        assignClusters()
    }

    fun setClusterRenderer(render: ClusterRender?) {
        clusterRender = render
        assignClusters()
    }

    fun setOnClusterClickListener(listener: ClusterClickListener?) {
        clusterClickListener = listener
    }

    fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        assignClusters()
    }

    /**
     * Removes the markers and stops listening; the overlay is not used afterwards.
     */
    fun onDestroy() {
        // Cancelled first so that a pending render adds no marker after the removal.
        scope.cancel()
        clusters.forEach { it.marker?.remove() }
        clusters.clear()
        if (handleMarkerClick) {
            aMap.removeOnMarkerClickListener(this)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers that don't carry a Cluster are left for other listeners.
        val cluster = marker.`object` as? Cluster ?: return false
        if (cluster !in clusters) return false
        clusterClickListener?.onClick(marker, cluster.clusterItems)
        return true
    }

    private fun assignClusters() {
        // Stops a render that is still adding markers for the old grouping; any markers it already
        // added are removed on the next line.
        renderJob?.cancel()
        clusters.forEach { it.marker?.remove() }
        clusters.clear()
        val projection = aMap.projection
        // Runs parallel to clusters: entry i is the screen point of cluster i's first item, and it
        // stays there as more items join.
        val centers = mutableListOf<Point?>()
        for (item in items) {
            val point: Point? = projection.toScreenLocation(item.position)
            // The first match in creation order wins. With clusterSize 100, an item offset by 30
            // and 40 px from a centre is 50 px away and joins it; one exactly 100 px away starts
            // its own cluster. An item without a screen point never joins a cluster.
            val index = centers.indexOfFirst { center ->
                point != null && center != null &&
                        hypot((center.x - point.x).toDouble(), (center.y - point.y).toDouble()) < clusterSize
            }
            if (index >= 0) {
                clusters[index].addClusterItem(item)
            } else {
                clusters += Cluster(item.position).apply { addClusterItem(item) }
                centers += point
            }
        }
        // A snapshot, so the job walks a fixed list even if a later rebuild clears clusters.
        val shown = clusters.toList()
        renderJob = scope.launch {
            shown.forEach { cluster ->
                val icon = clusterRender?.getBitmap(cluster.clusterItems.size)
                    ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    ?: ClusterUtil.getClusterIcon(cluster, context)
                // The marker's object links a tap back to its cluster in onMarkerClick.
                cluster.marker = aMap.addMarker(
                    MarkerOptions().position(cluster.centerLatLng).icon(icon)
                ).also { it.setObject(cluster) }
            }
        }
    }
}
