// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.core.bean

class MQAgent(val nickname: String? = null)
