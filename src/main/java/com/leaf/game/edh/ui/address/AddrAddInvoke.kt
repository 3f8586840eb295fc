/*
 * Writes an edit flag and an optional AddressBean into a Parcel and rebuilds them again.
 * writeToParcel and createFromParcel must use the same order: the edit int, then a presence int,
 * then the address only when it is present.
 */
package com.leaf.game.edh.ui.address

import android.os.Parcel
import android.os.Parcelable
import com.leaf.game.edh.data.AddressBean

data class AddrAddInvoke(
    val isEdit: Boolean = false,
    val data: AddressBean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEdit) 1 else 0)
        // Presence flag precedes the optional address
        parcel.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        // Only ints and the address's own fields are written, so no special content flags are
        // reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddrAddInvoke> {
        override fun createFromParcel(parcel: Parcel): AddrAddInvoke {
            val isEdit = parcel.readInt() != 0
            // Reading the presence int first keeps the parcel position aligned. For example, the
            // ints 1,0 give isEdit=true and address=null without calling AddressBean's creator.
            val hasAddress = parcel.readInt() != 0
            val address = if (hasAddress) {
                AddressBean.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return AddrAddInvoke(isEdit, address)
        }

        override fun newArray(size: Int): Array<AddrAddInvoke?> {
            return arrayOfNulls(size)
        }
    }
}
