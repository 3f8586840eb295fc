/*
 * Parcelable carrying a nullable phone and code, written and read back as two strings.
 */
package com.leaf.game.edh.ui.login

import android.os.Parcel
import android.os.Parcelable

data class ResetPasswordInvoke(val phone: String?, val code: String?) : Parcelable {

    /**
     * The order is phone then code, and createFromParcel reads in that same order. For example,
     * ("a", null) rebuilds as ("a", null).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ResetPasswordInvoke> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordInvoke {
            return ResetPasswordInvoke(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ResetPasswordInvoke?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordInvoke> = Creator()
    }
}
