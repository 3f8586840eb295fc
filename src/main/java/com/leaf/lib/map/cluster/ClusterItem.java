/*
 * The contract for items on the map cluster layer: each item supplies its own position.
 */
package com.leaf.lib.map.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 聚合元素需要实现此接口
 */
public interface ClusterItem {
    LatLng getPosition();
}
