/*
 * Drives a three-level province, city and district picker through two observable states: tabList,
 * the path chosen so far, which ends in a placeholder tab while a level is still open, and
 * cityChooseList, the options for the open level. initData must load the region tree into
 * AddressUtil before chooseTab can look levels up in its maps. Choosing a province or city
 * rebuilds the path and lists that node's children. Choosing a district swaps the trailing
 * placeholder for the pick.
 */
package com.leaf.game.edh.other.cityPicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.addressService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.lib.AddressUtil

class AlertCityPickerVm : BaseVm() {
    val cityChooseList: MutableState<List<CityBean>> = mutableStateOf<List<CityBean>>(emptyList())
    val tabList: MutableState<List<CityBean>> = mutableStateOf<List<CityBean>>(listOf(getCityPlace()))

    /**
     * A new placeholder with id "0", which isPlace treats as a placeholder because the id is below
     * 1.
     */
    private fun getCityPlace() = CityBean("0", "请选择")

    override fun initData() {
        request({ addressService.regionList() }) {
            // A null response leaves both lists unchanged.
            if (it == null) {
                return@request
            }
            AddressUtil.readCityList(it)
            tabList.value = listOf(getCityPlace())
            cityChooseList.value = AddressUtil.provinceMap.values.toList()
        }
    }

    fun initList(list: List<CityBean>) {
        tabList.value = list
        cityChooseList.value = emptyList()
    }

    fun chooseCity(it: CityBean) {
        // Keeps the province tab, so [P, placeholder] becomes [P, it, placeholder].
        tabList.value = listOf(
            tabList.value.first(),
            it,
            getCityPlace()
        )
        cityChooseList.value = it.children
    }

    fun chooseProvince(it: CityBean) {
        tabList.value = listOf(
            it,
            getCityPlace()
        )
        cityChooseList.value = it.children
    }

    fun chooseDistrict(item: CityBean) {
        // Keeps the list size: [P, C, placeholder] becomes [P, C, item].
        tabList.value = tabList.value.dropLast(1).toMutableList().apply {
            add(item)
        }
    }

    /**
     * it is a CityType ordinal: 0 resets to provinces, 1 keeps the province tab, and 2 reopens the
     * last tab. Other values change nothing.
     */
    fun chooseTab(it: Int) {
        if (it == CityType.Province.ordinal) {
            //选择省
            tabList.value = listOf(getCityPlace())
            cityChooseList.value = AddressUtil.provinceMap.values.toList()
        }
        if (it == CityType.City.ordinal) {
            //选择市
            tabList.value = listOf(
                tabList.value.first(),
                getCityPlace()
            )
            cityChooseList.value = AddressUtil.provinceMap[tabList.value.first().id]?.children ?: emptyList()
        }
        if (it == CityType.District.ordinal) {
            //选择区县
            tabList.value = tabList.value.dropLast(1).toMutableList().apply {
                add(getCityPlace())
            }
            // Reads the second tab, so the path must already hold at least two entries.
            cityChooseList.value = AddressUtil.cityMap[tabList.value[1].id]?.children ?: emptyList()
        }

    }

}
