/*
 * Carries one date, its time slots and a selection flag across Android Parcel boundaries.
 * writeToParcel and the nested Creator must keep the same field order: week, date, a times
 * presence flag with size and items, then isSelected.
 */
package com.leaf.game.edh.data.other

import android.os.Parcel
import android.os.Parcelable

data class BookDateListBean(
    val week: String? = null,
    val date: String? = null,
    val times: List<BookTimeListBean>? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(week)
        parcel.writeString(date)
        val times = this.times
        // presence flag, then size and items
        if (times == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(times.size)
            for (bean in times) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // The Boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookDateListBean> {
        override fun createFromParcel(parcel: Parcel): BookDateListBean {
            val week = parcel.readString()
            val date = parcel.readString()
            // A 0 flag restores null rather than an empty list, so null and empty times stay
            // distinct after a round trip.
            val times: List<BookTimeListBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BookTimeListBean>(size)
                for (i in 0 until size) {
                    // Each slot is read in place from the shared parcel, so it must consume
                    // exactly what its own writeToParcel wrote.
                    list.add(BookTimeListBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Any nonzero int reads back as true.
            val isSelected = parcel.readInt() != 0
            return BookDateListBean(week, date, times, isSelected)
        }

        override fun newArray(size: Int): Array<BookDateListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDateListBean> = Creator()
    }
}
