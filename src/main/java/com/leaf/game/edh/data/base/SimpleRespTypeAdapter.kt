/*
 * Parses a response first as a ResWrapper of untyped data, then re-serializes it and parses that
 * into the requested type, so data that doesn't fit that type still yields an object.
 */
package com.leaf.game.edh.data.base

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

internal class SimpleRespTypeAdapter<T>(
    private val typeToken: TypeToken<T>
) : TypeAdapter<T>() {
    override fun write(out: JsonWriter?, value: T) {
        gson.toJson(gson.toJsonTree(value), out)
    }

    override fun read(reader: JsonReader): T {
        val wrapperType = object : TypeToken<ResWrapper<Any>>() {}.getType()
        val wrapper = gson.fromJson<ResWrapper<Any>>(reader, wrapperType)

        val element = gson.toJson(wrapper)

        try {
            return gson.fromJson(element, typeToken.getType())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fall back to an empty instance that only carries the response code and message
        val json = JSONObject(element)

        val data = gson.fromJson<T>("{}", typeToken.getType())
        val setter: (need: Boolean) -> Unit = { need ->
            if (need && data is ResWrapper<*>) {
                (data as? ResWrapper<*>)?.apply {
                    // Reads the code and msg keys of the re-serialized JSON; a missing key throws,
                    // and the catch below then returns the object without them.
                    retCode = json.getInt("code")
                    retMsg = json.getString("msg")
                }
            }
        }

        return if (data is ResWrapper<*>) {
            try {
                setter(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            data
        } else {
            try {
                setter(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            data
        }
    }

    /**
     * Plain Gson without RespTypeAdapterFactory, so the nested reads above don't come back into
     * this adapter.
     */
    val gson = Gson()
}
