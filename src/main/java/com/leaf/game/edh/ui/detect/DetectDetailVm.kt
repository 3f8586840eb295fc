/*
 * Holds the detail screen's tab items: one per status (normal, abnormal, not checked), each titled
 * and coloured from its status, with the first tab already selected.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

class DetectDetailVm:BaseVm() {
    val tabList= mutableStateOf(
        listOf(OrgCheckStatusEn.Normal,OrgCheckStatusEn.Abnormal,OrgCheckStatusEn.NotCheck)
            .map{
                UIChooseItem(it.tabTitle, colors = listOf(it.tabColor))
            }.apply { first().isSelected= true }
    )

}
