// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

abstract class AuthPageEventListener {
    abstract fun onEvent(cmd: Int, msg: String?)
}
