/*
 * Holds the state of an address form being created or edited, and saves it. Callers change item
 * through input, which also sets hasChange. save calls add when item has no addressId, otherwise
 * edit. saveLocal, add and edit all run the same region check before calling back or sending item.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.xToast
import com.leaf.game.edh.api.addressService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.other.cityPicker.CityBean

class AddrVm : BaseVm() {
    val transferWay = mutableStateOf("顺丰到付")
    val cityAreaList = mutableStateOf(listOf<CityBean>())
    val hasChange = mutableStateOf(false)

    // 是否新增个人地址
    val isAdd: Boolean
        get() = item.value.addressId == null

    /**
     * Joins the picked city labels with commas, so labels A, B and C give "A,B,C". An empty list
     * gives an empty string.
     */
    val currentRegion: String
        get() = cityAreaList.value.joinToString(",") { it.label }

    /**
     * 输入
     */
    fun input(changeFun: (AddressBean) -> Unit) {
        changeFun(item.value)
        hasChange.value = true
    }

    /**
     * 保存
     */
    fun save(succeed: (Long?) -> Unit) { if (isAdd) { add(succeed) } else {
        edit(succeed)
    } }

    fun saveLocal(succeed: (Long?) -> Unit) {
        // Stops with a toast only when no cities are picked and item has no region. A picked list
        // replaces any stored region.
        if (cityAreaList.value.isEmpty() && item.value.region.xTextEmpty) return "请选择城市".xToast()
        if (cityAreaList.value.isNotEmpty()) item.value.region = currentRegion

        succeed(item.value.addressId)

    }

    /**
     * 新增地址
     */
    fun add(succeed: (Long?) -> Unit) {
        if (cityAreaList.value.isEmpty() && item.value.region.xTextEmpty) return "请选择城市".xToast()
        if (cityAreaList.value.isNotEmpty()) item.value.region = currentRegion


        request({ addressService.addressAdd(item.value) }) {
            // New addresses report the id returned by addressAdd, which may be null.
            succeed(it?.addressId)
        }
    }

    /**
     * 编辑地址
     */
    fun edit(succeed: (Long?) -> Unit) {
        if (cityAreaList.value.isEmpty() && item.value.region.xTextEmpty) return "请选择城市".xToast()
        if (cityAreaList.value.isNotEmpty()) item.value.region = currentRegion
        request({ addressService.addressEdit(item.value) }) {
            succeed(item.value.addressId)
        }
    }

    val item = mutableStateOf(AddressBean())
}
