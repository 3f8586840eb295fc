/*
 * Marker view for a merged cluster. It inflates the numbered tag layout into itself and shows the
 * item count passed to setUp.
 */
package com.leaf.lib.map.cluster

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.leaf.game.edh.R

class MapTagNumberAView(@SuppressLint("RestrictedApi") context: Context) :
    ConstraintLayout(context,
        null
    ) {
    /**
     *            数字 tag 多个点集合合并后的视图
     */
    init {
        inflate(context, R.layout.map_tag_number_view, this)
    }

    fun setUp(count: Int) {
        // For a cluster of 12 points the label reads 12.
        findViewById<TextView>(R.id.tv_number)!!.text = count.toString()
    }
}
