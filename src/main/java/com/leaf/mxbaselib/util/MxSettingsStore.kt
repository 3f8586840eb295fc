/*
 * Declares the library's preferences DataStore and a null-tolerant emptiness check for text. The
 * delegate keeps one store per process for this file name.
 */
package com.leaf.mxbaselib.util

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

/**
 * The library's settings store, used by SharePrefUtil.
 */
val Context.mxSettingsStore by preferencesDataStore(name = "com.leaf.mxbaselib")

/**
 * True for a null or empty text.
 */
fun getMxTextEmpty(text: CharSequence?): Boolean {
    return text.isNullOrEmpty()
}
