/*
 * trim drops one pair of surrounding quotes unless the text opens like a JSON object or array,
 * then cuts blanks from both ends; isNumeric accepts plain decimals, bare or quoted.
 */
package com.leaf.mxbaselib.util

import java.util.regex.Pattern

object StringChecker {
    private val jsonPattern = Pattern.compile("^\"?[{|\\[]")

    fun trim(s: String?): String? {
        if (s == null) {
            return null
        }
        val startWithJSONString = jsonPattern.matcher(s.toString()).find()
        var workbuff = s.toString()
        if (!startWithJSONString) {
            // Quotes go before whitespace, so "ab" becomes ab, while the same text with a leading
            // space keeps its quotes.
            workbuff = workbuff.replaceFirst("^\\\\?\"".toRegex(), "")
            workbuff = workbuff.replaceFirst("\\\\?\"$".toRegex(), "")
        }
        // Strip leading and trailing characters up to and including the space character
        var i = 0
        var j = workbuff.length - 1
        var k = 0
        do {
            var empty: Boolean
            // Any character at or below ' ' counts as blank; i moves right first, then j moves
            // left, and i > j yields an empty string.
            if (i <= j) empty =
                if (k == 0) workbuff[i] <= ' ' else workbuff[j] <= ' '
            else {
                return workbuff.subSequence(i, j + 1).toString()
            }
            if (k == 0) {
                if (empty) {
                    ++i
                } else {
                    k = 1
                }
            } else {
                if (!empty) {
                    return workbuff.subSequence(i, j + 1).toString()
                }
                --j
            }
        } while (true)
    }

    fun isNumeric(str: String?): Boolean {
        if (str == null) {
            return false
        }

        // A digit must come first: "-12." and "3" pass, ".5" and "1e3" fail.
        val pattern = Pattern.compile("[+-]?[0-9]+\\.?[0-9]*")
        val jsonNumberPattern = Pattern.compile("^\"[+-]?[0-9]+\\.?[0-9]*\"$")

        val matcher = pattern.matcher(str)
        return matcher.matches() || jsonNumberPattern.matcher(str).matches()
    }
}
