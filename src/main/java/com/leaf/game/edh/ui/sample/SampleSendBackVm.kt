/*
 * Loads return info for the current kit and holds the member list, a selectable list built from
 * it, the return address and the courier hotline as Compose state, then submits the return
 * request. readSendBackInfo must run first, because it fills memberList and chooseMemberList.
 * sendBackSubmit then reads those lists through selectedFun to choose the member. userAddress is
 * set from outside and is sent as JSON next to the default and chosen address ids.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.detect.DetectReturnInfo
import com.leaf.game.edh.data.req.ReqDetectOp
import com.leaf.game.edh.data.req.ReqDetectReturn
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.toUiChooserItem
import com.leaf.game.edh.data.user.xId
import com.leaf.game.edh.data.user.xMemberId
import com.leaf.game.edh.ext.xToast

class SampleSendBackVm : BaseVm() {
    /**
     * Address entered by the user; when it is non-null, gson serializes it into the submit
     * request, otherwise that field is sent as null.
     */
    var userAddress: AddressItemBean? = null
    val sendBackAddress: MutableState<AddressBean> = mutableStateOf(AddressBean())
    val memberList: MutableState<List<MemberListBean>> = mutableStateOf(listOf<MemberListBean>())
    /**
     * Chooser rows mapped one-to-one from memberList; selectedFun matches a row back to its member
     * by comparing the row id with xId as a string.
     */
    val chooseMemberList: MutableState<List<UIChooseItem>> = mutableStateOf(listOf<UIChooseItem>())

    // The selected member, ignoring the "add" entry; null when nothing is selected
    val selectedFun = { list: List<UIChooseItem> ->
        val id = list.find { it.isSelected && it.title != "添加" }?.id
        if (id == null) null else memberList.value.find { it.xId?.toString() == id }
    }
    val sfHotLine: MutableState<String> = mutableStateOf("")

    fun readSendBackInfo(onSucceed: (DetectReturnInfo) -> Unit) {
        request(
            { detectService.detectReturnInfo(ReqDetectOp(appViewModel.currentKitId.value)) },
            onSucceed = {
                it ?: return@request
                memberList.value = it.members ?: emptyList()

                appViewModel.currentMember.value?.let { current ->
                    if (current.xMemberId?.toString().xTextEmpty.not()) {
                        // If a current member with a non-empty member id exists, the list is
                        // replaced by that single member and the server's members are dropped.
                        memberList.value = listOf(current)
                    }
                }

                chooseMemberList.value = memberList.value.map { it.toUiChooserItem() }.toMutableList()
                    .also { it.firstOrNull()?.isSelected = true }



                it.retrunAddress?.let {
                    sendBackAddress.value = it
                }

                it.sfPhone?.let {
                    sfHotLine.value = it
                }

                onSucceed(it)
            })
    }

    fun sendBackSubmit(addressId: Long? = null, onSucceed: () -> Unit = {}) {
        // If no member is selected, a toast is shown and the method returns before any request is
        // made.
        selectedFun(chooseMemberList.value) ?: return "请选择套件".xToast()

        request(
            {
                detectService.detectReturnSubmit(
                    ReqDetectReturn(
                        kitId = appViewModel.currentKitId.value,
                        memberId = selectedFun(chooseMemberList.value)?.xMemberId,
                        retrunDefaultAddressId = sendBackAddress.value.addressId,
                        retrunAddressId = addressId,
                        retrunAddress = userAddress?.let { gson.toJson(it) },
                    )
                )
            },
            onSucceed = {
                onSucceed()
            })
    }
}
