package com.leaf.mxnetlib.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class RespTypeAdapterFactory(private val exBean: Class<*>) : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {

        // Matches when the requested type is exBean or one of its subtypes.
        if (type?.rawType?.let { exBean.isAssignableFrom(it) } == true) {
            return SimpleRespTypeAdapter(type) as TypeAdapter<T>
        }

        // Any other type goes to the adapter Gson would otherwise pick.
        return gson?.getDelegateAdapter(this, type) as TypeAdapter<T>
    }

}
