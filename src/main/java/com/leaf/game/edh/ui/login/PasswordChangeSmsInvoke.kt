/*
 * Parcelable pair of nullable strings, type and phone. Phone defaults to null when it is omitted.
 */
package com.leaf.game.edh.ui.login

import android.os.Parcel
import android.os.Parcelable

data class PasswordChangeSmsInvoke(
    val type: String?,
    val phone: String? = null
) : Parcelable {

    /**
     * This write order must match createFromParcel, with type first and then phone. Swapping the
     * order on either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PasswordChangeSmsInvoke> {
        override fun createFromParcel(parcel: Parcel): PasswordChangeSmsInvoke {
            // The reads follow the same order as writeToParcel, so both nulls and values come back
            // in their own fields.
            return PasswordChangeSmsInvoke(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PasswordChangeSmsInvoke?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeSmsInvoke> = Creator()
    }
}
