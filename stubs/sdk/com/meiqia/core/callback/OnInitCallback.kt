// Stand-in for the Meiqia customer-service SDK (com.meiqia), which no Maven repository serves: only what the app calls.
package com.meiqia.core.callback

interface OnInitCallback {
    fun onSuccess(clientId: String)
    fun onFailure(code: Int, message: String)
}
