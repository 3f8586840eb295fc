// Stand-in for AMap's AMapException (search SDK), written from this app's calls: a failed search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
