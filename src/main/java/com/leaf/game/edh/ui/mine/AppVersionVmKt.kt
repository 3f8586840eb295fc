@file:JvmName("AppVersionVmKt")

package com.leaf.game.edh.ui.mine

import kotlin.math.min

/**
 * Compares two dot-separated numeric versions over their common length.
 * Returns 1 if [version1] is newer, -1 if older, otherwise 0.
 */
fun versionCompare(version1: String, version2: String): Int {
    val versionArr1 = version1.split(".")
    val versionArr2 = version2.split(".")

    // Extra trailing parts are ignored, so "1.2" and "1.2.1" compare equal.
    val len = min(versionArr1.size, versionArr2.size)
    for (i in 0..<len) {
        // Parts compare as integers, so "1.10" is newer than "1.9".
        val part1 = versionArr1[i].toInt()
        val part2 = versionArr2[i].toInt()
        if (part1 > part2) {
            return 1
        }
        if (part1 < part2) {
            return -1
        }
    }
    return 0
}
