/*
 * Holds the address list as Compose state; initData fetches it, applies defaultFirstReorder, and
 * stores an empty list when the response is null.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.addressService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.defaultFirstReorder

class AddrListVm : BaseVm() {
  var isChoose: Boolean = false
  val dataList: MutableState<List<AddressItemBean>> = mutableStateOf(emptyList())

  override fun initData() {
    request(
      api = { addressService.addressLists() },
      onSuccess = { dataList.value = it?.defaultFirstReorder().orEmpty() }
    )
  }

  /**
   * After the new default is accepted, the whole list is fetched again so its order reflects the
   * change.
   */
  fun addrDefault(id: Long?) {
    val req = AddressBean(id)
    request(
      api = { addressService.addressSetDefault(req) },
      onSuccess = { initData() }
    )
  }
}
