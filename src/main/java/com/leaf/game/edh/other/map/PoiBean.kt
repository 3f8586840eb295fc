/*
 * Mutable holder for a place's title, detail, selection flag, optional coordinates and city.
 */
package com.leaf.game.edh.other.map

data class PoiBean(
    var title: String? = "",
    var detail: String? = "",
    var isSelected: Boolean = false,
    var lat: Double? = null,
    var lng: Double? = null,
    var addCity: String? = ""
)
