// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.core.bean

class MQMessage(val id: String? = null, private val read: Boolean = false, val content: String? = null) {
    fun is_read(): Boolean = read
}
