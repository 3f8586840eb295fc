/*
 * Gson TypeAdapter that reads a JSON object into T without failing on a shape mismatch. read
 * re-serializes the object to a string and readJson tries a normal parse. On any exception,
 * readJson hands an empty T and the raw JSONObject to parseMessage, which subclasses override to
 * fill the object.
 */
package com.leaf.mxnetlib.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

open class SimpleRespTypeAdapter<T>(private val typeToken: TypeToken<T>) :
    TypeAdapter<T>() {
    private val gson: Gson = GsonBuilder().create()
    override fun write(out: JsonWriter?, value: T) {
        gson.toJson(gson.toJsonTree(value), out)
    }

    override fun read(reader: JsonReader): T {
        // The input must be a JSON object; an array or a primitive throws here, before the
        // fallback in readJson can catch it.
        val map = gson.fromJson<HashMap<String, Any>>(reader,
            object : TypeToken<HashMap<String, Any>>() {}.type)
        val jsonString = gson.toJson(map)
        return readJson(jsonString)
    }

    private fun readJson(jsonString: String): T {
        return try {
            gson.fromJson(jsonString, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            val jsonObjectMsg = JSONObject(jsonString)
            val obj = gson.fromJson<T>("{}", typeToken.type)
            parseMessage(obj, jsonObjectMsg)
        }
    }

    open fun parseMessage(obj: T, jsonObj: JSONObject): T {
        return obj
    }
}
