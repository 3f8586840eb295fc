// Stand-in for AMap's GeocodeSearch (search SDK), written from this app's calls: the app only declares a
// field of this type and never makes or calls one.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
    /**
     * Private here, unlike AMap's GeocodeSearch, whose constructor is public and takes a Context.
     */
    private GeocodeSearch() {}
}
