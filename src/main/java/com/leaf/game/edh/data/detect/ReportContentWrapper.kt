/*
 * Wraps an optional count and an optional item list so they can be passed between Android
 * components through a Parcel. writeToParcel puts a presence flag before each nullable value, and
 * the CREATOR reads the same values back in the same order.
 */
package com.leaf.game.edh.data.detect

import android.os.Parcel
import android.os.Parcelable

/**
 * Model that can be transferred across components using Parcelables
 *
 * @see Parcelable
 */
data class ReportContentWrapper(
    val num: Int? = null,
    val items: List<ReportContentItem>? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 flag lets the reader tell null apart from a real count of zero.
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num)
        }

        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many items to rebuild; num=5 with an
            // empty list writes 1, 5, 1, 0.
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }


    companion object CREATOR : Parcelable.Creator<ReportContentWrapper> {

        override fun createFromParcel(parcel: Parcel): ReportContentWrapper {
            // Reads must follow the write order exactly, or every later value is read from the
            // wrong position.
            val hasNum = parcel.readInt() != 0
            val numValue = if (hasNum) parcel.readInt() else null

            val items = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ReportContentItem>(size).apply {
                    // Each item is rebuilt by ReportContentItem's creator, which has to match how
                    // its writeToParcel wrote it.
                    repeat(size) { add(ReportContentItem.CREATOR.createFromParcel(parcel)) }
                }

            } else {
                null
            }
            return ReportContentWrapper(numValue, items)
        }

        override fun newArray(size: Int): Array<ReportContentWrapper?> = arrayOfNulls(size)
    }
}
