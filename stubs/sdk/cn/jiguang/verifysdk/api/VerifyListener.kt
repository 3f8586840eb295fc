// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

import org.json.JSONObject

interface VerifyListener {
    fun onResult(code: Int, content: String?, operator: String?, jsonData: JSONObject?)
}
