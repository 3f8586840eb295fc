/*
 * Carries three optional report content groups across an Android Parcel. The writer and the
 * Creator both walk good, bad, nocheck in that order, so a change to one side must be matched on
 * the other.
 */
package com.leaf.game.edh.data.detect

import android.os.Parcel
import android.os.Parcelable

data class ReportItems(
    val good: ReportContentWrapper? = null,
    val bad: ReportContentWrapper? = null,
    val nocheck: ReportContentWrapper? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each slot is a presence flag, 0 for null, or 1 followed by the wrapper's own data; with
        // only bad set, the parcel gets 0, then 1 and bad's data, then 0.
        if (good == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            good.writeToParcel(parcel, flags)
        }
        if (bad == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bad.writeToParcel(parcel, flags)
        }
        if (nocheck == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            nocheck.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportItems> {
        override fun createFromParcel(parcel: Parcel): ReportItems {
            // Kotlin evaluates these arguments left to right, so each readInt consumes the next
            // slot's flag in write order.
            return ReportItems(
                if (parcel.readInt() == 0) null else ReportContentWrapper.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReportContentWrapper.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReportContentWrapper.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReportItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportItems> = Creator()
    }
}
