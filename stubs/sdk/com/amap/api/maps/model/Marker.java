// Stand-in for AMap's Marker (3D map SDK), written from this app's calls: a marker on the map, carrying
// an object of the app's; remove() takes it off the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private Object object;

    /** Made by AMap.addMarker, which passes the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        map.remove(this);
    }
}
