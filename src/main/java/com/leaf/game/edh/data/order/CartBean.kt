/*
 * Describes one cart or order line as parsed by Gson, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel share one positional format, so
 * the two must stay in step. Each nullable number or nested bean is written as a 0/1 flag and then
 * its value only when the flag is 1. Strings are written directly, and non-null ints as plain
 * ints. Adding, removing or reordering a property means changing both methods and the constructor
 * argument order together.
 */
package com.leaf.game.edh.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.DataValueBean
import kotlinx.parcelize.parcelableCreator

data class CartBean(
    @SerializedName("goods_id") val goodsId : Long? = null,
    @SerializedName("goods_name") val goodsName : String? = null,
    @SerializedName("selling_point") val sellingPoint : String? = null,
    @SerializedName("goods_type") val goodsType : Int? = null,
    @SerializedName("is_delete") val isDelete : Int? = null,
    // 商品状态值
    @SerializedName("goods_status") val goodsStatus : DataValueBean? = null,
    // 物流id
    @SerializedName("delivery_id") val deliveryId : Int? = null,
    // 商品缩略图
    @SerializedName("file_path") val filePath : String? = null,
    // 商品价格
    @SerializedName("goods_price") val goodsPrice : String? = null,
    // 商品市场价
    @SerializedName("goods_line_price") val goodsLinePrice : String? = null,
    @SerializedName("item") val item : Int = 0,
    // 购买数量
    @SerializedName("total_num") val totalNum : Int = 1,
    // 该sku总价
    @SerializedName("total_price") val totalPrice : String? = null,
    // 优惠券金额
    @SerializedName("coupon_money") val couponMoney : String? = null,
    // 总实付款价
    @SerializedName("total_pay_price") val totalPayPrice : String? = null,
    // 快递金额
    @SerializedName("express_price") val expressPrice : String? = null,
    @SerializedName("goods_sales") val goodsSales : Int? = null,
    // 判断该item是否被选中
    val uiChecked : Boolean = true,
    // 订单商品表id
    @SerializedName("order_goods_id") val orderGoodsId : Long? = null,
    // 商品市场价
    @SerializedName("line_price") val linePrice : String? = null,
    // 单个商品总数
    @SerializedName("item_num") val itemNum : Int? = null,
) : Parcelable {

    /**
     * The companion is named CREATOR so that Android finds it as the class's static CREATOR field
     * when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartBean> {

        override fun createFromParcel(source: Parcel): CartBean {
            // Arguments are positional and follow the property declaration order, and each read
            // consumes exactly what writeToParcel wrote at that position. One missing or extra
            // read shifts every later field.
            return CartBean(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else parcelableCreator<DataValueBean>().createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )

        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CartBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, goodsId 42 writes the ints 1 and then the long 42, while a null goodsId
        // writes only 0.
        if (goodsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goodsId)
        }
        // writeString accepts null and readString returns it, so strings need no presence flag.
        parcel.writeString(goodsName)
        parcel.writeString(sellingPoint)
        if (goodsType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsType)
        }
        if (isDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDelete)
        }
        if (goodsStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean writes its own fields inline. The reader relies on DataValueBean's
            // creator reading back exactly what this call wrote.
            goodsStatus.writeToParcel(parcel, flags)
        }
        if (deliveryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryId)
        }
        parcel.writeString(filePath)
        parcel.writeString(goodsPrice)
        parcel.writeString(goodsLinePrice)
        // item and totalNum are non-null, so they are written without a flag and come back as
        // their stored values, not their defaults.
        parcel.writeInt(item)
        parcel.writeInt(totalNum)
        parcel.writeString(totalPrice)
        parcel.writeString(couponMoney)
        parcel.writeString(totalPayPrice)
        parcel.writeString(expressPrice)
        if (goodsSales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsSales)
        }
        // The boolean is stored as 1 or 0 to match the int read in createFromParcel.
        parcel.writeInt(if (uiChecked) 1 else 0)
        if (orderGoodsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderGoodsId)
        }
        parcel.writeString(linePrice)
        if (itemNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemNum)
        }
    }

}
