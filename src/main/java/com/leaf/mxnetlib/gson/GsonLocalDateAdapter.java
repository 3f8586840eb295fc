/*
 * Converts java.util.Date to and from day-only strings for Gson, and writes an empty string for a
 * null date.
 */
package com.leaf.mxnetlib.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonLocalDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    final static String stdPattern = "yyyy-MM-dd";

    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(stdPattern).format(date);
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        SimpleDateFormat dataFormat = new SimpleDateFormat(stdPattern);
        try {
            // Parsing reads from the start of the text and ignores anything after the day, so a
            // value that ends with a time still parses.
            return dataFormat.parse(jsonElement.getAsString());
        } catch (ParseException e) {
            // Text that cannot be parsed, including the empty string written for null, becomes
            // null instead of an error.
            return null;
        }
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        if (date == null) {
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(format(date));
    }
}
