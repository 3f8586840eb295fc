// Stand-in for AMap's CameraPosition (3D map SDK), written from this app's calls: where the map looks
// (target) and how close (zoom).
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
