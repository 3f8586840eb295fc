// Stand-in for AMap's MapView (3D map SDK), written from this app's calls. AMap draws with the phone's GL
// renderer and its tile servers; this view draws nothing and only holds the AMap state (camera, markers),
// whose projection uses this view's size.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These are empty here, while AMap's MapView sets up its renderer in onCreate and resumes
     * drawing in onResume.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onDestroy() {
        map.clear();
    }
}
