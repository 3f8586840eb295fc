/*
 * View model that loads the member list and turns it into chooser items, one of which is marked
 * selected. readMemberList sends each result as an event into a channel. A coroutine started in
 * init consumes those events, and collectLatest cancels an unfinished rebuild when a newer event
 * arrives. Each rebuild publishes memberList and peopleList and reports the selected member
 * through the event's callback.
 */
package com.leaf.game.edh.other.people

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.R
import com.leaf.game.edh.api.memberService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.fillRelationIcon
import com.leaf.game.edh.data.user.fromUiIdFilter
import com.leaf.game.edh.data.user.toUiChooserItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import java.util.concurrent.CopyOnWriteArrayList

class PeopleMemberChooseVm:BaseVm() {

    val maxCount = 5
    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until
     * the collector in init receives it.
     */
    val memberListChannel = Channel<MemberListUpEvent>()

    val memberListScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val peopleList = mutableStateOf<List<UIChooseItem>>(mutableListOf())

    val memberList = mutableStateOf<List<MemberListBean>>(emptyList())

    /**
     * Maps the first selected item back to its bean through fromUiIdFilter, skipping the "添加"
     * entry; returns null when nothing matches.
     */
    val selectedPeopleFun: (List<UIChooseItem>) -> MemberListBean? = { newPeople ->
        newPeople.firstOrNull { it.isSelected && it.title != "添加" }?.id?.let { selectedId ->
            memberList.value.firstOrNull {
                it.fromUiIdFilter(selectedId)
            }
        }
    }

    init {
        memberListScope.launch {
            memberListChannel.consumeAsFlow().collectLatest {
                val list = it.list
                memberList.value = list.toImmutableList()
                val newList = CopyOnWriteArrayList<UIChooseItem>()
                list.forEach { bean ->
                    newList.add(bean.toUiChooserItem(false).fillRelationIcon())
                }
                // Trailing "add member" entry while below the limit
                if (newList.size < maxCount) {
                    newList.add(UIChooseItem("添加", R.mipmap.ic_add_head_icon))
                }
                // Falls back in order: the item whose id equals the app's current report member
                // id, then the first entry if isChooseFirst. For example, members A and B with no
                // id match give [A, B, 添加], and isChooseFirst selects A.
                if (!newList.any { item -> item.isSelected }) {
                    newList.firstOrNull { item ->
                        item.id == appViewModel.currentReportMemberId.value.sText
                    }?.isSelected = true
                    if (!newList.any { item -> item.isSelected }) {
                        newList.firstOrNull()?.isSelected = it.isChooseFirst
                    }
                }
                selectedPeopleFun(newList)?.let { current ->
                    it.onCurrentGet(current)
                }
                peopleList.value = newList

            }
        }
    }

    fun readMemberList(isChooseFirst: Boolean = false, onCurrentGet: (MemberListBean) -> Unit = {}) {
        request({ memberService.memberList() }, requestFail = {
            viewModelScope.launch {
                // The empty list leaves only the "添加" entry, which selectedPeopleFun skips, so the
                // rebuild makes no second callback.
                memberListChannel.send(MemberListUpEvent(emptyList(),false,onCurrentGet))
            }
            onCurrentGet(MemberListBean())
        }, false) {
            // A null body sends no event and never calls onCurrentGet.
            if (it != null) {
                viewModelScope.launch {
                    memberListChannel.send(MemberListUpEvent(it,isChooseFirst,onCurrentGet))
                }
            }
        }
    }
}
