// Stand-in for AMap's Projection (3D map SDK), written from this app's calls: a position's screen point
// in the map view, in Web Mercator with 256 px tiles at the camera's zoom, the camera target at the centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Camera bearing and tilt are ignored here, though AMap's projection takes them into account.
     */
    public Point toScreenLocation(LatLng position) {
        double scale = worldSize(camera.zoom);
        double x = (mercatorX(position.longitude) - mercatorX(camera.target.longitude)) * scale + width / 2.0;
        double y = (mercatorY(position.latitude) - mercatorY(camera.target.latitude)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** 0..1 across the world, west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 across the world, north to south. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
