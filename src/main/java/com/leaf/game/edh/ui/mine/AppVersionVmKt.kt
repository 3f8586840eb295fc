@file:JvmName("AppVersionVmKt")

package com.leaf.game.edh.ui.mine

import kotlin.math.max

/**
 * Compares two dot-separated numeric versions, treating missing parts as 0.
 * Returns 1 if [version1] is newer, -1 if older, otherwise 0.
 */
fun versionCompare(version1: String, version2: String): Int {
    val versionArr1 = version1.split(".")
    val versionArr2 = version2.split(".")

    // Missing trailing parts count as 0, so "1.2.1" is newer than "1.2".
    val len = max(versionArr1.size, versionArr2.size)
    for (i in 0..<len) {
        // Parts compare as integers, so "1.10" is newer than "1.9".
        val part1 = versionArr1.getOrNull(i)?.toInt() ?: 0
        val part2 = versionArr2.getOrNull(i)?.toInt() ?: 0
        if (part1 > part2) {
            return 1
        }
        if (part1 < part2) {
            return -1
        }
    }
    return 0
}
