// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.core

import android.content.Context
import com.meiqia.core.bean.MQAgent
import com.meiqia.core.bean.MQMessage

class MQMessageManager private constructor() {
    /** The agent now serving; none without a service. */
    val currentAgent: MQAgent? = null

    /** The stand-in keeps no messages: any id gives an unread, empty message. */
    fun getMQMessage(msgId: String?): MQMessage = MQMessage(msgId)

    companion object {
        private val instance = MQMessageManager()

        @JvmStatic
        fun getInstance(context: Context): MQMessageManager = instance
    }
}
