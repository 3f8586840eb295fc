/*
 * Carries an optional good id through an Android Parcel, writing a presence flag and then the
 * long, and reading them back in that order through CREATOR.
 */
package com.leaf.game.edh.ui.mall

import android.os.Parcel
import android.os.Parcelable

data class GoodDetailInvoke(
    val goodId: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether goodId is present
        if (goodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goodId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodDetailInvoke> {
        override fun createFromParcel(parcel: Parcel): GoodDetailInvoke {

            // A flag of 0 means no long was written, so the long is read only after a flag of 1.
            return GoodDetailInvoke(
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GoodDetailInvoke?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Parcelable unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodDetailInvoke> = Creator()
    }
}
