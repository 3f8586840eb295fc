/*
 * Submits the send-back request. An edited address is first saved locally and copied into the view
 * model as userAddress. Both paths show a toast and send NaviState.home once the submit callback
 * runs.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.AddressItemRegion
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.ui.address.AddrVm

class SaveAndSubmitAction(
    private val addressVm: AddrVm,
    private val viewModel: SampleSendBackVm
) : () -> Unit {
    override fun invoke() {
        // On this path, the value saveLocal hands to its callback is what gets submitted, not the
        // item's addressId.
        if (addressVm.hasChange.value) {
            addressVm.saveLocal {
                val addr = addressVm.item.value
                viewModel.userAddress = AddressItemBean(
                    addressId = addr.addressId,
                    name = addr.name,
                    phone = addr.phone,
                    detail = addr.detail,
                    region = AddressItemRegion().apply {
                        // Region text is "province,city" or "province,city,district"
                        val list = addr.region.sText.split(",")
                        // With "A,B" the region gets province A and city B. Part counts other than
                        // two or three leave the fields at their defaults.
                        if (list.size == 2) {
                            province = list[0]
                            city = list[1]

                        }
                        // With "A,B,C" the region also gets C as its region.
                        if (list.size == 3) {
                            province = list[0]
                            city = list[1]
                            region = list[2]
                        }
                    }
                )
                viewModel.sendBackSubmit(it) {
                    xToast("提交成功")
                    send(NaviState.home)
                }
            }
            // Without this return, the unedited path below would also run and submit a second
            // time.
            return
        }
        viewModel.sendBackSubmit(addressVm.item.value.addressId) {
            xToast("提交成功")
            send(NaviState.home)
        }
    }

}
