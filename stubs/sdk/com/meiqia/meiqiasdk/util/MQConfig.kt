// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.meiqiasdk.util

import android.content.Context
import com.meiqia.core.callback.OnInitCallback

object MQConfig {
    /** Succeeds at once with a client id made from the app key. */
    @JvmStatic
    fun init(context: Context, appKey: String, callback: OnInitCallback) {
        callback.onSuccess("client-" + appKey)
    }
}
