package com.leaf.game.edh.other.map

/**
 * A map position in degrees, kept apart from AMap's LatLng so view models and beans need no map SDK.
 */
data class MLatLng(val latitude: Double, val longitude: Double)
