/*
 * Reads untyped values through their toString text and turns null into empty text or zero instead
 * of throwing. inputDouble trims first, so " 2.5 " gives 2.5 and "abc" gives 0.0. isEmpty does not
 * trim, so " " counts as present.
 */
package com.leaf.mxbaselib.util

/**
 * Null-safe reading of loosely typed input values.
 */
object InputUtil {
    /**
     * True for null and for a value whose text is empty.
     */
    @JvmStatic
    fun isEmpty(input: Any?): Boolean {
        return input == null || input.toString().isEmpty()
    }

    /**
     * The value's text, or "" for null.
     */
    @JvmStatic
    fun inputNullableStr(input: Any?): String {
        return input?.toString() ?: ""
    }

    /**
     * The value read as a number; null or text that is not a number gives 0.0.
     */
    @JvmStatic
    fun inputDouble(input: Any?): Double {
        return inputNullableStr(input).trim().toDoubleOrNull() ?: 0.0
    }
}
