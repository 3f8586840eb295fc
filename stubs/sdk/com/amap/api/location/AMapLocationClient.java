// Stand-in for AMap's AMapLocationClient (location SDK), written from this app's calls. There is no GPS
// here: the device's position is the setting edh.location ("lat,lng", a system property). startLocation
// hands the listener a fix at once (error 13, no fix, when the setting is missing or unreadable), then,
// unless the option asks for one fix, one every interval ms on the main thread until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {}

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * This does nothing here, while AMap's client takes its location service out of the
     * foreground.
     */
    public void disableBackgroundLocation(boolean removeNotification) {}

    /**
     * The first fix reaches the listener before startLocation returns, whereas AMap calls back
     * later.
     */
    public void startLocation() {
        main.removeCallbacks(locate);
        locate();
    }

    public void stopLocation() {
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (listener == null) return;
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        String[] latLng = System.getProperty("edh.location", "").split(",");
        try {
            fix.setLatitude(Double.parseDouble(latLng[0].trim()));
            fix.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (RuntimeException e) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
        listener.onLocationChanged(fix);
        if (!option.isOnceLocation()) main.postDelayed(locate, option.getInterval());
    }
}
