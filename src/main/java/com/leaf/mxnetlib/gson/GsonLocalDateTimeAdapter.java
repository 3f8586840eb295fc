/*
 * Gson hook that writes a Date as text in stdPattern and reads it back. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads. Both directions use the
 * default locale and time zone, so the same text read in another zone names a different instant.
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

/**
 * Date and time of day to the second, in the default zone; the date-only form is
 * GsonLocalDateAdapter.
 */
public class GsonLocalDateTimeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * Four-digit year, two-digit month and day, and a 24-hour clock. Milliseconds are not written,
     * so a round trip drops them.
     */
    final static String stdPattern = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(stdPattern).format(date);
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // DateFormat.parse reads from the start of the text and ignores whatever follows a
            // match.
            return new SimpleDateFormat(stdPattern).parse(jsonElement.getAsString());
        } catch (ParseException e) {
            // Unparseable text, such as the "" written for null, gives a null Date.
            return null;
        }
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(format(date));
    }
}
