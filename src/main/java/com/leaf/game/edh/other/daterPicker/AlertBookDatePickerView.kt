/*
 * Shows a booking dialog where the user picks one date from a horizontal row and one time slot
 * from a two-column grid, then confirms. Both lists are held in DatePickerVm as observable values.
 * initList seeds the dates; each date tap rebuilds the date list with the tapped date selected and
 * replaces the slots with that date's times; each slot tap rebuilds the slot list. The confirm
 * button passes the selected date string and slot title to onConfirm, while the close and cancel
 * buttons call dismissBloc.
 */
package com.leaf.game.edh.other.daterPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGridFor
import com.leaf.composelib.view.MyHorizontalList
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.UIDateItem
import com.leaf.game.edh.base.xWeekStr
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.other.BookDateListBean
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.ext.xJodaDate
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xChooserCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

import org.joda.time.DateTime

@Composable
fun AlertBookDatePickerView(
    initList: List<BookDateListBean> = listOf(),
    dismissBloc: () -> Unit = {},
    onConfirm: (date: String, time: String) -> Unit = { _, _ ->

    }
) {
    // viewModel() returns the instance tied to the current ViewModelStoreOwner, so selections
    // persist across recompositions.
    val vm = viewModel<DatePickerVm>()
    // remember keeps the same holder object as vm.dateList, so writes through vm.dateList.value
    // are visible through dateChooseList.value.
    val dateChooseList = remember {
        vm.dateList
    }
    val timeChooseList = remember {
        vm.timeList
    }
    // Recomputed from the slot list on each recomposition. The seeding effect below selects no
    // slot itself, whereas a date tap selects the first slot.
    var isChoosed = timeChooseList.value.any { it.isSelected }
    // Reruns whenever initList changes. The first bean is flagged as selected in place on the
    // caller's own list, so the first date appears chosen. An empty initList gives empty date and
    // slot lists.
    LaunchedEffect(initList) {
        vm.dateList.value = initList.apply {
            firstOrNull()?.isSelected = true
        }
        vm.timeList.value = initList.firstOrNull()?.times?.map {
            UIChooseItem(it.time.sText)
        }?:listOf()
    }

    VStack(
        mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp)
    ) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText(
                "请选择预约日期",
                maxLines = 1,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(mdf.weight(1f))
            buttonDialogClose(22) {
                dismissBloc.invoke()
            }
            23.hSpacer()
        }
        29.vSpacer()
        MyHorizontalList(
            dateChooseList.value,
            12.0,
            25.0,
            true,
            onModifier = { mdf.padding(horizontal = 5.hsp).fillMaxWidth() },
        ) { it, it2 ->
            DatePickerDateItemView(UIDateItem(it.date.xJodaDate(), it.isSelected)) {
                // Builds a new list of copies in which only beans whose date string equals the
                // tapped one are selected. For example, with dates "05-01" and "05-02", tapping
                // "05-02" yields flags [false, true]. Assigning a new list instance is what
                // triggers recomposition.
                vm.dateList.value = dateChooseList.value
                    .map { bookDateListBean ->
                        bookDateListBean.copy(isSelected = it.date == bookDateListBean.date)
                    }
                // Slots are taken from the newly selected bean, and the first slot is marked
                // selected so confirm works straight after a date change. If that date has no
                // times, the slot list becomes empty.
                vm.timeList.value = vm.dateList.value.firstOrNull { elm -> elm.isSelected }?.times?.map {
                    UIChooseItem(it.time.sText)
                }?.apply {
                    firstOrNull()?.isSelected = true
                }?:listOf()
            }
        }

        30.vSpacer()
        MPadding(30, onModifier = { fillMaxWidth() }) {
            Divider(Modifier.fillMaxWidth())
        }
        13.vSpacer()
        // Lays out the slots in two columns.
        MyGridFor(
            timeChooseList.value,
            2,
            7.5,
            onModifier = {
                mdf
                    .padding(horizontal = 5.hsp)
                    .fillMaxWidth()
                    .padding(horizontal = 22.5.hsp)
            },
        ) { it, it2 ->
            DatePickerTimeItemView(it) {
                // Selects by title, so every slot whose title equals the tapped one is marked. Two
                // slots with the same title would both show as selected.
                vm.timeList.value = timeChooseList.value
                    .map { old ->
                        old.copy(isSelected = it.title == old.title)
                    }
                    .toMutableList()
            }
        }
        40.vSpacer()
        btnMain(
            "立即预约",
            height = 45,
            fontWeight = FontWeight.SemiBold,
            modifier = {
                it.padding(horizontal = 30.hsp)
                    .xPrimary()
                    .fillMaxWidth()
            }
        ) {
            // onConfirm is called only when a slot is selected and both the date and slot lookups
            // succeed; otherwise the tap does nothing.
            if (isChoosed) {
                val date =
                    dateChooseList.value.firstOrNull { it.isSelected }?.date
                val time =
                    timeChooseList.value.firstOrNull { it.isSelected }?.title
                if (date != null && time != null) {
                    onConfirm.invoke(date,time)
                }
            }
        }
        5.vSpacer()
        btnMain(
            "取消",
            height = 45,
            fontWeight = FontWeight.SemiBold,
            textColor = "#FF434A50".xComposeColor,
            modifier = {
                it.padding(horizontal = 30.hsp)
                    .fillMaxWidth()
            }
        ) {
            dismissBloc.invoke()
        }
        37.vSpacer()
    }
}

@Composable
fun DatePickerDateItemView(
    item: UIDateItem = UIDateItem(DateTime.now()),
    onClick: () -> Unit = {}
) {
    VStack(
        mdf
            .width(97.hsp)
            .height(60.vsp)
            .composed {
                if (item.isSelected) {
                    xInputBorder(color = AppStyle.primaryColor, width = 2)
                        .xGradientBackground(colors = AppStyle.buttonPrimaryColors.map { color -> color.copy(alpha = 0.1f) }, angle = 257f)
                } else {
                    background(color = "#FFF6F6F6".xComposeColor, shape = AppStyle.roundR12)
                }
            }
            .xNoRippleClickable {
                onClick.invoke()
            }
    ) {
        11.vSpacer()
        // Shows the date as yyyy-MM-dd, with the weekday string from xWeekStr below it.
        MyBlackText(item.date.toString("yyyy-MM-dd"), 12)
        4.vSpacer()
        MyBlackText(item.date.xWeekStr, 12, alpha = 0.8f)
    }
}

@Composable
fun DatePickerTimeItemView(
    item: UIChooseItem = UIChooseItem("9:00-11:00"),
    onClick: () -> Unit = {}
) {
    VStack(
        mdf
            .fillMaxWidth()
            .height(40.vsp)
            .xChooserCard(item.isSelected)
            .xNoRippleClickable {
                onClick.invoke()
            }
    ) {
        11.vSpacer()
        MyBlackText(item.title,12)
    }
}
@Preview
@Composable
fun AlertBookDatePickerViewPreview() {
    // Uses the default arguments, so initList is empty and both lists render with no items.
    HomeLayout {
        AlertBookDatePickerView()
    }
}
