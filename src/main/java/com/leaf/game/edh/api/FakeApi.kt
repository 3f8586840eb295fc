/*
 * Builds in-memory choice lists once, when the object loads, and hands them out as shared
 * instances. Callers that change the mutable lists change them for every user. There is one list
 * each for payment method, relation, sex and the goods tag, plus a generator of numbered options
 * and an empty report sample.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.ui.PayMethodTypeEn
import com.leaf.game.edh.data.ui.SexTypeEn

/**
 * Local choice lists and sample data, not network calls. The relation list starts with the usual
 * relations and is replaced by the server's relation icons (AppViewModel.refreshIcons).
 */
object FakeApi {

    /**
     * One entry per payment method constant, in declaration order; the id is the constant's value
     * as a string.
     */
    val payMethodListData: MutableList<UIChooseItem> = PayMethodTypeEn.values().map {
        UIChooseItem(it.title, icon = it.icon, id = it.value.toString())
    }.toMutableList()

    // Relation entries have no id, so MemberListBean.toUiChooserItem matches them by title.
    val peopleChooseListData: MutableList<UIChooseItem> =
        listOf("本人", "父亲", "母亲", "配偶", "子女", "其他").map {
            // Both the normal and the highlighted icon start as the same default icon.
            UIChooseItem(it, icon = R.mipmap.ic_mine_default_icon_man, iconH = R.mipmap.ic_mine_default_icon_man)
        }.toMutableList()

    /**
     * The property's getter already compiles to getPeopleChooseListData, so the function gets a
     * different JVM name.
     */
    @JvmName("peopleChooseList")
    fun getPeopleChooseListData(): MutableList<UIChooseItem> = peopleChooseListData

    // The first entry starts selected, so a new member always has a sex.
    val sexTypeList: List<UIChooseItem> = SexTypeEn.values().mapIndexed { index, it ->
        UIChooseItem(it.title, id = it.value.toString(), isSelected = index == 0)
    }

    val goodCheckTagData: List<UIChooseItem> = listOf(UIChooseItem("质检", icon = R.mipmap.ic_check_good))

    /**
     * For example, chooseList(3) gives three items with ids "1" to "3" and titles ending in those
     * numbers. A num of 0 or less gives an empty list.
     */
    fun chooseList(num: Int = 5): List<UIChooseItem> = (1..num).map { UIChooseItem("选项$it", id = it.toString()) }

    // No sample report is bundled; ReportVm.fakeData then keeps the detail it has.
    val fakeReportDetailRes: ResWrapper<ReportDetailBean>? = null
}
