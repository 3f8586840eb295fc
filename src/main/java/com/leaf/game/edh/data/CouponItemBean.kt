/*
 * Holds one coupon as Gson reads it from JSON, with snake_case keys mapped by SerializedName;
 * start and end times are typed Any because they may arrive as text, a number or an object.
 */
package com.leaf.game.edh.data

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.ui.coupon.CouponStatusEn

/**
 * uiStatus is the only mutable field, so screens can change a coupon's status in place; it starts
 * as CouponStatusEn.normal.
 */
data class CouponItemBean(
    val id:Long? = null,
    @SerializedName("coupon_id")
    val couponId:Long? = null,
    val name:String? = null,
    val price:String? = null,
    @SerializedName("min_price")
    val minPrice:String? = null,
    val state:DataValueBean? = null,
    val lifespan:Lifespan? = null,
    @SerializedName("start_time")
    val startTime:Any? = null,
    @SerializedName("end_time")
    val endTime:Any? = null,
    @SerializedName("end_time_arr")
    val endTimeArr:DataValueBean? = null,
    @SerializedName("start_time_arr")
    val startTimeArr:DataValueBean? = null,
    val uiChecked:Boolean = false,
    var uiStatus:CouponStatusEn = CouponStatusEn.normal
)
