// Stand-in for AMap's CameraUpdate (3D map SDK), written from this app's calls: a camera change, made by
// CameraUpdateFactory and applied by AMap.moveCamera/animateCamera with the map view's size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition from, int width, int height) {
        return change.apply(from, width, height);
    }
}
