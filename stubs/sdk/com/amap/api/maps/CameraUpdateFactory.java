// Stand-in for AMap's CameraUpdateFactory (3D map SDK), written from this app's calls: move to a point,
// to a point and zoom, or to the largest zoom (3..20, AMap's range) that shows the bounds inside the map
// view less the padding on each side (padding wider than the view is left out).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, clamp(zoom)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            double west = Projection.mercatorX(bounds.southwest.longitude), east = Projection.mercatorX(bounds.northeast.longitude);
            double north = Projection.mercatorY(bounds.northeast.latitude), south = Projection.mercatorY(bounds.southwest.latitude);
            LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double width = w > 2 * padding ? w - 2 * padding : w, height = h > 2 * padding ? h - 2 * padding : h;
            double fit = Math.min(width / ((east - west) * 256), height / ((south - north) * 256));
            float zoom = (float) (Math.log(fit) / Math.log(2));
            return new CameraPosition(center, Float.isNaN(zoom) ? MAX_ZOOM : clamp(zoom));
        });
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
