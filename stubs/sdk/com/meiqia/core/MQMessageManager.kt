// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls,
// plus agentSays, the agent's side: the message arrives as the SDK's do, through the local broadcast
// new_msg_received_action with its msgId.
package com.meiqia.core

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meiqia.core.bean.MQAgent
import com.meiqia.core.bean.MQMessage
import com.meiqia.meiqiasdk.activity.MQConversationActivity

class MQMessageManager private constructor() {
    private val messages = mutableMapOf<String, MQMessage>()

    /** The agent now serving; none without a service. */
    val currentAgent: MQAgent? = null

    /** The message with this id; an unknown id gives an unread, empty message. */
    fun getMQMessage(msgId: String?): MQMessage = synchronized(messages) { messages[msgId] } ?: MQMessage(msgId)

    /** The agent sends a message: read at once when the user is in the chat, else unread. */
    fun agentSays(context: Context, content: String): MQMessage {
        val message = synchronized(messages) {
            MQMessage((messages.size + 1).toString(), MQConversationActivity.isOpen, content).also { messages[it.id!!] = it }
        }
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("new_msg_received_action").putExtra("msgId", message.id))
        return message
    }

    companion object {
        private val instance = MQMessageManager()

        @JvmStatic
        fun getInstance(context: Context): MQMessageManager = instance
    }
}
