/*
 * Copies the resultStatus, result and memo entries of an Alipay result map into nullable fields.
 * Other keys are ignored, and a null map or a missing key leaves its field null.
 */
package com.leaf.game.edh.lib.pay

import android.text.TextUtils

class AlipayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        if (rawResult != null) {
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key]
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key]
                }
            }
        }
    }

    override fun toString(): String {
        // Each value sits in literal braces, so a missing memo prints as memo={null}.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
