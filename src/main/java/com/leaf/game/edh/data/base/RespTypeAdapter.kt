/*
 * Gson adapter that reads a response object into ResWrapper and, if normal mapping fails, still
 * recovers its code and msg. The value is first buffered as a JsonElement tree so it can be read a
 * second time.
 */
package com.leaf.game.edh.data.base

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader

class RespTypeAdapter : TypeAdapter<ResWrapper<*>>() {
    /**
     * A plain Gson without this adapter registered, so its fromJson calls do not recurse back into
     * read().
     */
    val gson = Gson()
    override fun write(writer: JsonWriter, value: ResWrapper<*>?) {
        writer.beginObject()
        writer.jsonValue(gson.toJson(value));
        writer.endObject()
    }

    override fun read(reader: JsonReader): ResWrapper<*> {
        val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        try {
            val response = gson.fromJson<ResWrapper<*>>(
                tree,
                object : TypeToken<ResWrapper<*>>() {}.type
            )
            return response;
        } catch (ex: Exception) {
            ex.printStackTrace()

            // Fall back to an empty wrapper filled with just "code" and "msg"
            val emptyRes = gson.fromJson<ResWrapper<*>>("{}",
                object : TypeToken<ResWrapper<*>>() {}.type)

            // Re-streams the buffered tree; a top-level value that is not an object makes
            // beginObject throw out of read().
            val reader = JsonReader(StringReader(tree.toString()))
            reader.beginObject()
            var key: String? = null
            // Each pass reads one name and then consumes exactly one value, so names and values
            // stay aligned; e.g. {"code":5,"msg":"x","data":[1]} gives retCode 5 and retMsg "x",
            // and data is skipped.
            while (reader.hasNext()) {
                if (reader.peek() == JsonToken.NAME) {
                    key = reader.nextName()
                }
                if ("code" == key) {
                    reader.peek()
                    emptyRes.retCode = reader.nextInt()
                } else if ("msg" == key) {
                    reader.peek()
                    emptyRes.retMsg = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()

            return emptyRes
        }
    }
}
