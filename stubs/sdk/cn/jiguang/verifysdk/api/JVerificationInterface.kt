// Stand-in for JVerification (cn.jiguang.verifysdk), which no Maven repository serves: only what the app calls.
package cn.jiguang.verifysdk.api

import android.content.Context
import org.json.JSONObject

/**
 * One-key login without an operator: init succeeds once auth is granted, pre-login answers 7000,
 * and login answers 6000 with the token "onekey:<phone>", the phone taken from the system property
 * edh.onekey.phone (default 13800000000).
 */
object JVerificationInterface {
    private var authorized = false
    private var initialized = false
    private var debug = false

    @JvmStatic
    fun setAuth(context: Context, auth: Boolean) {
        authorized = auth
        if (!auth) initialized = false
    }

    @JvmStatic
    fun init(context: Context) {
        initialized = authorized
    }

    @JvmStatic
    fun setDebugMode(enable: Boolean) {
        debug = enable
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = initialized

    @JvmStatic
    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) {
        if (initialized) listener.onResult(7000, "preLogin success", JSONObject())
        else listener.onResult(7001, "not initialized", null)
    }

    /**
     * The config is ignored here, while JVerification styles its login page with it.
     */
    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig) {
    }

    /**
     * This stub shows no login page and ignores the settings, so no page events reach their
     * listener as they would in the SDK.
     */
    @JvmStatic
    fun loginAuth(context: Context, settings: LoginSettings, listener: VerifyListener) {
        if (!initialized) {
            listener.onResult(6001, "not initialized", null, null)
            return
        }
        val phone = System.getProperty("edh.onekey.phone", "13800000000")
        listener.onResult(6000, "onekey:$phone", "stub", null)
    }
}
