/*
 * Parcelable wrapper for one nullable code string, so it can be written to and rebuilt from a
 * Parcel.
 */
package com.leaf.game.edh.ui.login

import android.os.Parcel
import android.os.Parcelable

data class PasswordChangeFillInvoke(val code: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilds from a single readString that matches the one writeString in writeToParcel, so a
     * null code survives the round trip.
     */
    class Creator : Parcelable.Creator<PasswordChangeFillInvoke> {
        override fun createFromParcel(parcel: Parcel): PasswordChangeFillInvoke {
            return PasswordChangeFillInvoke(parcel.readString())
        }

        override fun newArray(size: Int): Array<PasswordChangeFillInvoke?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeFillInvoke> = Creator()
    }
}
