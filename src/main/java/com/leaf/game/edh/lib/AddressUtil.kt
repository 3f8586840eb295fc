/*
 * Builds a province, city and district tree from the bundled city data, tags each node with its
 * level, and indexes every node by id in three maps.
 */
package com.leaf.game.edh.lib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.leaf.game.edh.other.cityPicker.CityBean
import com.leaf.game.edh.other.cityPicker.CityType

object AddressUtil {
    /**
     * Entries are only added, never removed; a later call overwrites nodes that share an id.
     */
    val provinceMap = mutableMapOf<String, CityBean>()
    val cityMap = mutableMapOf<String, CityBean>()
    val districtMap = mutableMapOf<String, CityBean>()
    fun readCityList(list: List<CityBean>? = null): List<CityBean> {
        // The asset is read even when a list is passed in, so an unreadable asset returns an empty
        // list and leaves the maps unchanged.
        val data = readAssetText("china_city_data.json") ?: return listOf()
        val cityList: List<CityBean> = list
            ?: (Gson().fromJson(data, object : TypeToken<ArrayList<CityBean>>() {}.type)
                ?: listOf())
        cityList.forEach { province ->
            province.type = CityType.Province
            provinceMap[province.id] = province
            province.children.forEach { city ->
                city.type = CityType.City
                cityMap[city.id] = city
                city.children.forEach { county ->
                    county.type = CityType.District
                    districtMap[county.id] = county
                }
            }
        }
        return cityList
    }
}
