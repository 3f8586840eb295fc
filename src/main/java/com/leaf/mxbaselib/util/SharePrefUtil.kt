/*
 * Wraps a preferences DataStore, reached through the mxSettingsStore extension on Context, in
 * blocking typed getters and setters keyed by plain strings. Each call first passes the key to
 * getMxTextEmpty; when that returns true, setters do nothing and getters return the caller's
 * default. Otherwise the string becomes a typed DataStore key, and the work runs inside
 * runBlocking, so the caller's thread waits until the write finishes or the first snapshot is
 * read.
 */
package com.leaf.mxbaselib.util

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

object SharePrefUtil {
    val tag = "SharePrefUtil"

    private val keyExample = booleanPreferencesKey("example")

    fun saveBoolean(context: Context, key: String?, value: Boolean) {
        if (getMxTextEmpty(key)) {
            return
        }
        // runBlocking makes the save synchronous: it returns only after edit has finished, so a
        // following getBoolean reads the new value.
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings[booleanPreferencesKey(key!!)] = value
            }
        }
    }

    fun saveString(context: Context, key: String?, value: String?) {
        if (getMxTextEmpty(key)) {
            return
        }
        // A null value returns early, so any string already stored under the key is kept, not
        // removed.
        if (value == null) {
            return
        }
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings[stringPreferencesKey(key!!)] = value
            }
        }
    }

    /**
     * Removes every entry in the store at once, not just keys written through this object.
     */
    fun clear(context: Context) {
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings.clear()
            }
        }
    }

    fun saveLong(context: Context, key: String?, value: Long) {
        if (getMxTextEmpty(key)) {
            return
        }
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings[longPreferencesKey(key!!)] = value
            }
        }
    }

    fun saveInt(context: Context, key: String?, value: Int) {
        if (getMxTextEmpty(key)) {
            return
        }
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings[intPreferencesKey(key!!)] = value
            }
        }
    }

    fun saveFloat(context: Context, key: String?, value: Float) {
        if (getMxTextEmpty(key)) {
            return
        }
        runBlocking {
            context.mxSettingsStore.edit { settings ->
                settings[floatPreferencesKey(key!!)] = value
            }
        }
    }

    fun getString(context: Context, key: String?, defValue: String?): String? {
        if (getMxTextEmpty(key)) {
            return defValue
        }
        return runBlocking {
            // firstOrNull takes the current snapshot from the data flow and stops collecting; it
            // is null only if the flow ends without emitting, and then, as when the key is absent,
            // defValue is returned.
            val preferences = context.mxSettingsStore.data.firstOrNull()
            preferences?.get(stringPreferencesKey(key!!)) ?: defValue
        }
    }

    fun getInt(context: Context, key: String?, defValue: Int): Int {
        if (getMxTextEmpty(key)) {
            return defValue
        }
        return runBlocking {
            val preferences = context.mxSettingsStore.data.firstOrNull()
            preferences?.get(intPreferencesKey(key!!)) ?: defValue
        }
    }

    fun getLong(context: Context, key: String?, defValue: Long): Long {
        if (getMxTextEmpty(key)) {
            return defValue
        }
        return runBlocking {
            val preferences = context.mxSettingsStore.data.firstOrNull()
            preferences?.get(longPreferencesKey(key!!)) ?: defValue
        }
    }

    fun getFloat(context: Context, key: String?, defValue: Float): Float {
        if (getMxTextEmpty(key)) {
            return defValue
        }
        return runBlocking {
            val preferences = context.mxSettingsStore.data.firstOrNull()
            preferences?.get(floatPreferencesKey(key!!)) ?: defValue
        }
    }

    fun getBoolean(context: Context, key: String?, defValue: Boolean): Boolean {
        if (getMxTextEmpty(key)) {
            return defValue
        }
        // For example, getBoolean(ctx, "k", true) returns true until saveBoolean stores false
        // under "k".
        return runBlocking {
            val preferences = context.mxSettingsStore.data.firstOrNull()
            preferences?.get(booleanPreferencesKey(key!!)) ?: defValue
        }
    }
}
