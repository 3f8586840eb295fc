/*
 * Region tree node with nested children; isPlace needs an id that parses as an Int.
 */
package com.leaf.game.edh.other.cityPicker

import java.io.Serializable

data class CityBean(
    val id: String,
    val label: String,
    val children: List<CityBean> = emptyList(),
    var type: CityType = CityType.Province
): Serializable

val CityBean.isPlace
    get() = this.id.toInt() < 1
