// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

import org.json.JSONObject

fun interface PreLoginListener {
    fun onResult(code: Int, content: String?, obj: JSONObject?)
}
