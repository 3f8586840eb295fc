/*
 * Sends Gson reads and writes of any type that ResWrapper is assignable to through
 * SimpleRespTypeAdapter; all other types go to Gson's next matching adapter.
 */
package com.leaf.game.edh.data.base

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class RespTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
        return if (type?.rawType?.isAssignableFrom(ResWrapper::class.java) == true) {
            SimpleRespTypeAdapter(type)
        } else {
            gson?.getDelegateAdapter(this, type)!!
        }
    }
}
