/*
 * Carries an optional member and kit number as a Parcelable navigation argument, writing and
 * reading the parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order: a presence int for member, then the member's own parcel data when present, then kitNo.
 */
package com.leaf.game.edh.ui.detect

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.leaf.game.edh.data.user.MemberListBean

data class DetectBindSucceedInvoke(
    val member: MemberListBean?,
    val kitNo: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker precedes member so the reader knows whether member data follows. A null
        // member writes only the 0.
        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            member.writeToParcel(parcel, flags)
        }
        parcel.writeString(kitNo)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetectBindSucceedInvoke> = Creator()
    }

    class Creator : Parcelable.Creator<DetectBindSucceedInvoke> {
        override fun createFromParcel(parcel: Parcel): DetectBindSucceedInvoke =
            DetectBindSucceedInvoke(
                member = if (parcel.readInt() == 0) null else parcelableCreator<MemberListBean>().createFromParcel(parcel),
                kitNo = parcel.readString(),
            )

        override fun newArray(size: Int): Array<DetectBindSucceedInvoke?> {
            return arrayOfNulls(size)
        }
    }
}
