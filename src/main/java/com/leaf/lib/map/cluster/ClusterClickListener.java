package com.leaf.lib.map.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 集合点击事件
 */
public  interface  ClusterClickListener {
    // 点击事件
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
