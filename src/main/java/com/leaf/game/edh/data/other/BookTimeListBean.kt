/*
 * Holds a status and time pair that Android can pass between components by writing it to a Parcel
 * and rebuilding it through CREATOR.
 */
package com.leaf.game.edh.data.other

import android.os.Parcel
import android.os.Parcelable

data class BookTimeListBean(
    val status: Int? = null,
    val time: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookTimeListBean> = Creator()
    }

    class Creator : Parcelable.Creator<BookTimeListBean> {
        // A leading flag of 0 marks a null status
        override fun createFromParcel(parcel: Parcel) = BookTimeListBean(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BookTimeListBean>(size)
    }

    override fun describeContents() = 0

    /**
     * Writes the fields in exactly the order createFromParcel reads them: status flag, optional
     * status, then time; reordering either side misaligns the values read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status)
        }
        writeString(time)
    }
}
