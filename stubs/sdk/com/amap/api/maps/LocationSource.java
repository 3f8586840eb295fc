// Stand-in for AMap's LocationSource (3D map SDK), written from this app's calls: the map activates it
// when its my-location layer is enabled and deactivates it when disabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
