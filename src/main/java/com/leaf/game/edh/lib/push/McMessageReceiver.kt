/*
 * Shows or clears the customer-service unread badge when the chat SDK broadcasts a new message.
 * The receiver branches on three action strings. Only the new-message branch changes state: it
 * looks up the message by the broadcast's msgId and writes to the shared appViewModel.
 */
package com.leaf.game.edh.lib.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.leaf.game.edh.base.appViewModel
import com.meiqia.core.MQMessageManager

class McMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val manager: MQMessageManager = MQMessageManager.getInstance(context)
        // Action strings must match those added to McMessageReceiverConfig's filter, or the branch
        // never runs.
        if ("new_msg_received_action" == action) {
            //收到新消息，更新客服未读角标

            val msgId = intent.getStringExtra("msgId")
            val message = manager.getMQMessage(msgId)
            // The badge shows while the message is unread and hides once it is read.
            appViewModel.showServiceBadge.value = !message.is_read()

        } else if ("agent_inputting_action" == action) {
            //客服正在输入
        } else if ("agent_change_action" == action) {
            //收到转人工的通知
            val agent = manager.currentAgent
        }
    }
}
