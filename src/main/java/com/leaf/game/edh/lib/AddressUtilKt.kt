/*
 * Reads a whole text asset through the context held by ComposeLibApp, returning null if that
 * context is gone or reading throws.
 */
@file:JvmName("AddressUtilKt")

package com.leaf.game.edh.lib

import com.leaf.composelib.ComposeLibApp

import java.io.BufferedReader
import java.io.InputStreamReader

fun readAssetText(fileName: String): String? {
    val context = ComposeLibApp.context.get() ?: return null
    val result = StringBuilder()
    try {
        val assetManager = context.assets
        val bf = BufferedReader(InputStreamReader(assetManager.open(fileName)))
        var line: String?
        while (true) {
            line = bf.readLine()
            if (line == null) break
            // readLine drops line breaks, so the lines are joined with nothing between them.
            result.append(line)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return result.toString()
}
