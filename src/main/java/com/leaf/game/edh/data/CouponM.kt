/*
 * Renders a coupon's start and end times as yyyy.MM.dd text and checks whether now falls inside
 * them. Each time tries its _arr object, then a string, an epoch-millisecond number or a map, else
 * "-"; lifeSpanValid splits lifeSpanText on "-", so both rely on that separator.
 */
package com.leaf.game.edh.data

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.ext.xFormat
import com.leaf.game.edh.ext.xJodaDate
import org.joda.time.DateTime

fun CouponItemBean.startTimeText():String{
    return if(startTimeArr != null){
        startTimeArr.text.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else if(startTime != null && startTime is String){
        startTime.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else if(startTime != null && startTime is Number){
        DateTime((startTime as Number).toLong()).xFormat("yyyy.MM.dd").sText
    }else if(startTime != null && startTime is Map<*,*>){
        // A Map here is a JSON object Gson left untyped; writing it back to JSON and reparsing it
        // as a DataValueBean exposes its text.
        val dvb = gson.fromJson(gson.toJson(startTime),DataValueBean::class.java)
        dvb.text.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else{
        "-"
    }
}
fun CouponItemBean.endTimeText():String{
    return if(endTimeArr != null){
        endTimeArr.text.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else if(endTime != null && endTime is String){
        endTime.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else if(endTime != null && endTime is Number){
        DateTime((endTime as Number).toLong()).xFormat("yyyy.MM.dd").sText
    }else if(endTime != null && endTime is Map<*,*>){
        val dvb = gson.fromJson(gson.toJson(endTime),DataValueBean::class.java)
        dvb.text.xJodaDate().xFormat("yyyy.MM.dd").sText
    }else{
        "-"
    }
}
fun CouponItemBean.lifeSpanText():String{
    return if(startTime != null){
        "${startTimeText()}-${endTimeText()}"
    }else{
        if(lifespan == null) "-" else "${lifespan.start}-${lifespan.end}"
    }
}

fun CouponItemBean.isReceived():Boolean{
    // A null state or null value gives false; only a value of exactly 0 counts.
    return state?.let { return@let it.value }.let{ return@let it == 0 }
}

fun CouponItemBean.lifeSpanValid():Boolean{
    return lifeSpanText().split("-").map { it.replace(".","-").xJodaDate() }.run {
        if(size != 2) return false
        // Adding one day keeps the coupon valid through its whole end day, while the start must
        // already be past.
        return@run this[0].isBeforeNow && this[1].plusDays(1).isAfterNow
    }
}
