/*
 * Carries the data for confirming an order through a Parcel: the cart items, whether it came from
 * a product, and an optional exchange code. The write and read methods must use the same field
 * order: list size, each CartBean, the flag as an int, then the string.
 */
package com.leaf.game.edh.ui.order

import android.os.Parcel
import android.os.Parcelable
import com.leaf.game.edh.data.order.CartBean

data class OrderConfirmInvoke(
    val cartList: List<CartBean> = emptyList(),
    val isFromGood: Boolean = false,
    val setExchangeCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size tells the reader how many CartBean records follow; for example, two items write
        // 2 and then two records.
        parcel.writeInt(cartList.size)
        cartList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The flag is written as 1 or 0, and the reader treats any value other than zero as true.
        parcel.writeInt(if (isFromGood) 1 else 0)
        parcel.writeString(setExchangeCode)
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmInvoke> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmInvoke {
            val cartListSize = parcel.readInt()
            val cartList = ArrayList<CartBean>(cartListSize)
            for (i in 0 until cartListSize) {
                cartList.add(CartBean.CREATOR.createFromParcel(parcel))
            }
            return OrderConfirmInvoke(
                cartList = cartList,
                isFromGood = parcel.readInt() != 0,
                setExchangeCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderConfirmInvoke?> {
            return arrayOfNulls(size)
        }
    }
}
