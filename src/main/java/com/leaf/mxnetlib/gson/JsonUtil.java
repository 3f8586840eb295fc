/*
 * Builds one shared Gson at class load, with a custom adapter registered for Date values.
 */
package com.leaf.mxnetlib.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class JsonUtil {
    static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new GsonLocalDateTimeAdapter());
        gson = builder.create();
    }
}
