/*
 * Holds one receiver instance and a matching intent filter, so the same pair can be registered and
 * later unregistered together.
 */
package com.leaf.game.edh.lib.push

import android.content.IntentFilter

object McMessageReceiverConfig {
    val receiver: McMessageReceiver = McMessageReceiver()
    val intentFilter: IntentFilter = IntentFilter()

    /**
     * Runs once, on first access to the object, so the filter always carries all three actions.
     */
    init {
        intentFilter.addAction("new_msg_received_action")
        intentFilter.addAction("agent_inputting_action")
        intentFilter.addAction("agent_change_action")
    }

}
