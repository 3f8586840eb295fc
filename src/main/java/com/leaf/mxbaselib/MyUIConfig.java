package com.leaf.mxbaselib;

import android.graphics.Color;

/**
 * Look of the base activities' loading overlay.
 */
public class MyUIConfig {
    /**
     * Side of the loading indicator, in dp.
     */
    public static int LoadingViewWithDp = 40;
    /**
     * Overlay colour used by showLoadingWhite.
     */
    public static int baseWindowColor = Color.WHITE;
}
