/*
 * Picker levels: chooseTab compares tab indexes to these ordinals, so their order matters.
 */
package com.leaf.game.edh.other.cityPicker

enum class CityType {
    Province,
    City,
    District
}
