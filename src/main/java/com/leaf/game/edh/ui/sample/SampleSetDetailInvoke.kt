/*
 * Carries an optional id through a Parcel so it can be passed between Android components.
 */
package com.leaf.game.edh.ui.sample

import android.os.Parcel
import android.os.Parcelable

data class SampleSetDetailInvoke(val id: Long?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag is written before the long so that null is kept apart from any real id;
        // createFromParcel reads the values back in the same order.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SampleSetDetailInvoke> {
        override fun createFromParcel(parcel: Parcel): SampleSetDetailInvoke {
            return SampleSetDetailInvoke(if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<SampleSetDetailInvoke?> {
            return arrayOfNulls(size)
        }
    }
}
