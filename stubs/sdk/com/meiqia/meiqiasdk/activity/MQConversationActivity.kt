// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: the chat screen that
// MQIntentBuilder's intent opens. It shows the client info it was given (name, avatar, phone); messages that arrive
// while it is open count as read.
package com.meiqia.meiqiasdk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

class MQConversationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val info = intent.getSerializableExtra("clientInfo") as? Map<String, String> ?: emptyMap()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf("name", "avatar", "tel").mapNotNull { info[it] }.forEach { addView(TextView(context).apply { text = it }) }
        })
    }

    override fun onResume() {
        super.onResume()
        isOpen = true
    }

    override fun onPause() {
        isOpen = false
        super.onPause()
    }

    companion object {
        /** Whether the user is in the chat now. */
        @JvmStatic
        var isOpen = false
            private set
    }
}
