/*
 * Supplies the image for a cluster of the given size, either as a Drawable or as a Bitmap.
 */
package com.leaf.lib.map.cluster;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
    Bitmap getBitmap(int clusterNum);
}
