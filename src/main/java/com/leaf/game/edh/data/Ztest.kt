/*
 * Builds sample member JSON by parsing an empty object into a MemberDetailBean, filling its
 * instance fields with random values through reflection, and printing it.
 */
package com.leaf.game.edh.data

import com.leaf.game.edh.api.gson
import com.leaf.game.edh.data.req.MemberDetailBean
import java.lang.reflect.Modifier
import kotlin.random.Random

fun main(){
    val temp = gson.fromJson("{}",MemberDetailBean::class.java)
    temp.javaClass.declaredFields.forEach {
        val randomInt = Random.nextInt()
        it.isAccessible = true
        if(it.modifiers and Modifier.STATIC != 0) return@forEach
        if(it.type.isAssignableFrom(String::class.java)) it.set(temp,randomInt.toString())
        // Primitive types match only primitive fields, so nullable Double or Int fields keep
        // Gson's defaults.
        if(it.type.isAssignableFrom(Double::class.javaPrimitiveType!!)) it.set(temp,randomInt * 1.25)
        if(it.type.isAssignableFrom(Int::class.javaPrimitiveType!!)) it.set(temp,randomInt % 1000)
    }
    println(gson.toJson(temp))
}
