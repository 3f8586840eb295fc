/*
 * Holds the two lists the picker screen reads as Compose state.
 */
package com.leaf.game.edh.other.daterPicker

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.other.BookDateListBean

/**
 * View model of the booking date/time picker: the dates of the clinic's book list and the time slots
 * of the selected date.
 */
class DatePickerVm : BaseVm() {
    /**
     * Both lists start empty and are replaced whole; each assignment recomposes whatever reads
     * them.
     */
    val dateList = mutableStateOf<List<BookDateListBean>>(emptyList())

    val timeList = mutableStateOf<List<UIChooseItem>>(emptyList())
}
