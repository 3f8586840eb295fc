/*
 * Derives identifiers from a MemberListBean and converts it into a UIChooseItem. toUiChooserItem
 * picks an entry from FakeApi.getPeopleChooseListData, matching by relation title when asked and
 * the entry id is empty, otherwise by xId. It fills that entry or a new item, then copies icons
 * through fillRelationIcon.
 */
package com.leaf.game.edh.data.user

import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.mxbaselib.ext.xsVal

/**
 * Prefers memberId, whereas xId prefers id, so the two can differ when both are set.
 */
val MemberListBean.xMemberId get() = memberId ?: id
val MemberListBean.xId: String?
    get() = id?.toString() ?: memberId?.toString() ?: kitId?.toString()

fun MemberListBean.fromUiIdFilter(id: String?): Boolean {
    return id == (this.id?.toString() ?: this.memberId?.toString() ?: kitId?.toString())
}

// 转换为可选择项：优先使用默认列表中匹配的项，否则新建一项
fun MemberListBean.toUiChooserItem(isFromRelation: Boolean = false): UIChooseItem {
    val theDefaultItem = FakeApi.getPeopleChooseListData().find {
        if (isFromRelation && it.id.xTextEmpty) {
            it.title == relation
        } else {
            it.id == xId
        }
    }

    val item = theDefaultItem?.apply {
        id = xId
        content = this@toUiChooserItem.kitNo
        url = this@toUiChooserItem.headPic
    } ?: UIChooseItem(title = relation.xsVal, content = kitNo, url = headPic).apply {
        id = xId
    }
    item.fillRelationIcon()
    return item
}

/**
 * Both lookups match by title, so icon and iconH come from the same entry; without a match each
 * keeps its current value.
 */
fun UIChooseItem.fillRelationIcon(): UIChooseItem {
    val iconList = FakeApi.getPeopleChooseListData()

    // complete icon
    val iconItem = iconList.find { it.title == title }
    icon = iconItem?.icon ?: icon

    // hollow icon
    val hollowIconItem = iconList.find { it.title == title }
    iconH = hollowIconItem?.iconH ?: iconH
    return this
}
