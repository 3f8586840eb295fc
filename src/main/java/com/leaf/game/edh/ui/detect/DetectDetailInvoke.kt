/*
 * Packs the arguments for a detect detail page into a Parcelable by hand: an optional id,
 * reportId, memberId, ReportItems payload, title and tab type. Each nullable number or object is
 * written as a 0/1 presence int, followed by its value only when present, and the two strings go
 * last. Creator.createFromParcel reads the same sequence, so adding or reordering a field means
 * changing both methods together.
 */
package com.leaf.game.edh.ui.detect

import android.os.Parcel
import android.os.Parcelable
import com.leaf.game.edh.data.detect.ReportItems

data class DetectDetailInvoke(
    val id: Long?,
    val reportId: Long? = null,
    val memberId: Long? = null,
    val data: ReportItems? = null,
    val title: String? = null,
    val tabType: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 5 with reportId null writes int 1, then long 5, then int 0 with no long
        // for reportId.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (reportId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reportId)
        }
        if (memberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(memberId)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(tabType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectDetailInvoke> = Creator()
    }

    class Creator : Parcelable.Creator<DetectDetailInvoke> {
        /**
         * Each readInt decides whether the next value is read, so a marker missing on the write
         * side would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): DetectDetailInvoke = DetectDetailInvoke(
            id = if (parcel.readInt() == 0) null else parcel.readLong(),
            reportId = if (parcel.readInt() == 0) null else parcel.readLong(),
            memberId = if (parcel.readInt() == 0) null else parcel.readLong(),
            data = if (parcel.readInt() == 0) null else ReportItems.CREATOR.createFromParcel(parcel),
            title = parcel.readString(),
            tabType = parcel.readString(),
        )

        override fun newArray(size: Int): Array<DetectDetailInvoke?> {
            return arrayOfNulls(size)
        }
    }
}
