// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.meiqiasdk.util

import android.content.Context
import android.content.Intent

/** Builds the intent that opens the chat screen with the given ids and info. */
class MQIntentBuilder(private val context: Context) {
    private val intent = Intent(context, com.meiqia.meiqiasdk.activity.MQConversationActivity::class.java)

    fun setClientId(clientId: String?) = apply { intent.putExtra("clientId", clientId) }

    fun setCustomizedId(customizedId: String?) = apply { intent.putExtra("customizedId", customizedId) }

    fun setClientInfo(clientInfo: HashMap<String, String>) = apply { intent.putExtra("clientInfo", clientInfo) }

    fun build(): Intent = intent
}
