// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.core

import android.content.Context

class MQManager private constructor() {
    fun closeMeiqiaService() {
    }

    companion object {
        private val instance = MQManager()

        @JvmStatic
        fun getInstance(context: Context): MQManager = instance
    }
}
