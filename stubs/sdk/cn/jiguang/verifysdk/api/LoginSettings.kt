// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

class LoginSettings {
    var isAutoFinish: Boolean = true
    var timeout: Int = 0
    var authPageEventListener: AuthPageEventListener? = null
        private set

    fun setAuthPageEventListener(listener: AuthPageEventListener) {
        authPageEventListener = listener
    }
}
