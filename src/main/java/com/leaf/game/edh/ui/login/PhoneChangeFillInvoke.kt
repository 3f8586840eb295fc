/*
 * Parcelable holding one nullable code, written as a single string and read back the same way.
 */
package com.leaf.game.edh.ui.login

import android.os.Parcel
import android.os.Parcelable

data class PhoneChangeFillInvoke(val code: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PhoneChangeFillInvoke> {
        /**
         * Reads exactly the one string written by writeToParcel, so a null code comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = PhoneChangeFillInvoke(parcel.readString())
        override fun newArray(size: Int): Array<PhoneChangeFillInvoke?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneChangeFillInvoke> = Creator()
    }
}
