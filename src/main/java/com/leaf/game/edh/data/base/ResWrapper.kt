/*
 * Wraps a server response so callers can test success, read the payload and show errors. Success
 * means code equals 1, and code falls back to retCode while it is unset. valid() checks a result,
 * sends a login event for two exact messages and hands failures to showError(), which picks the
 * text to toast. parseNetResult() turns each NetWrapper outcome into a ResWrapper, building every
 * failure through noData().
 */
package com.leaf.game.edh.data.base

import android.text.TextUtils
import android.util.Log
import com.google.gson.annotations.SerializedName
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.xToast
import com.leaf.game.edh.base.LoginEvent
import com.leaf.game.edh.base.send
import com.leaf.mxbaselib.ext.xsVal
import com.leaf.mxbaselib.util.InputUtil
import com.leaf.mxnetlib.api.NetWrapper
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

open class ResWrapper<T> {
    /**
     * Typed Any? so any JSON value can land here; xmsg only uses it when it is a String.
     */
    @SerializedName("msg")
    var retMsg: Any? = null

    var retCode: Int = 0

    // Prefers a non-empty string "msg", then "message", then the raw xmsg field
    val xmsg: String? = null
        get() {
            if (code != null) {
                val int = code!!.toInt();
                when (int) {
                }
            }

            // Example: msg "ok" yields "ok", while a numeric msg falls through to message and then
            // to the backing field.
            if (retMsg is String && !TextUtils.isEmpty(retMsg.xsVal)) {
                return retMsg.toString()
            } else {
                if (!TextUtils.isEmpty(message)) {
                    return message.toString()
                }
                return field
            }
        }

    val succeed: Boolean
        get() = 1 == code
    var data: T? = null
    val dataCount: Int? = 0
    val records: List<T>? = null

    val total: Int = 0
    val hasMore: Boolean = true
    val page: Int = 0
    val size: Int = 0

    var errorMsg: String = ""

    /**
     * While the field is null the getter returns retCode, so code never reads as null; an assigned
     * value such as noData's -1 hides retCode from then on.
     */
    var code: Int? = null
        get() {
            return field ?: retCode
        }

    var message: String? = null
    var attach: Map<String, Any?>? = null

    /**
     * Returns succeed after side effects: when goLogin is true and xmsg equals either exact
     * message below, LoginEvent.login is sent, and on failure the error is shown unless xmsg
     * contains "token".
     */
    fun valid(goLogin: Boolean = true): Boolean {
        if (code != null && 401 == code) {
            errorMsg.xToast()
        }


        if (goLogin && xmsg == "没有找到用户信息") {
            LoginEvent.login.send()
        }

        if (goLogin && xmsg == "缺少必要的参数：token") {
            LoginEvent.login.send()
        }


        val succeed = this.succeed
        if (!succeed && !xmsg.sText.contains("token")) {
            showError(null);
        }
        return succeed
    }

    /**
     * Parsing through Double lets a stored 40051.0 or the string "40051" both give 40051; a
     * missing or non-numeric value gives null.
     */
    fun attachErrCode(): Int? {
        attach?.get(attachErrCodeKey)?.let {
            return it.toString().toDoubleOrNull()?.toInt()
        }
        return null
    }


    /**
     * Playback codes 40051 and 40052 toast attach's playErrMsg and return without calling onError;
     * any other failure passes xmsg to onError when one is given, otherwise toasts it.
     */
    fun showError(onError: ((String?) -> Unit)? = null) {
        if (attachErrCode() == ePlaybackCountLimit) {
            InputUtil.inputNullableStr(attach?.get(attachErrMsgKey)).toString().xToast()
            return
        } else if (attachErrCode() == ePlaybackDateInvalid) {
            InputUtil.inputNullableStr(attach?.get(attachErrMsgKey)).toString().xToast()
            return
        }

        Dispatchers.Main
        if (null != onError) {
            onError.invoke(xmsg)
        } else {
            xmsg.xToast()
        }
    }


    companion object {
        const val ePlaybackCountLimit = 40051
        const val ePlaybackDateInvalid = 40052
        const val attachErrCodeKey = "playErrCode"
        const val attachErrMsgKey = "playErrMsg"
        val TAG = "ResWrapper";
        const val WechatNotBound = 5000021;

        /**
         * Failure result with code -1; a null msg goes through xsVal.
         */
        fun <O> noData(msg: String? = null) = ResWrapper<O>().also {
            it.code = -1
            it.retMsg = msg.xsVal
        }

        fun <O> succeed(data: O) = ResWrapper<O>().also {
            it.code = 1
            it.retMsg = "成功"
            it.data = data
        }

        /**
         * Only Success keeps the server object; every other branch builds its result through
         * noData, so code is -1 and succeed is false.
         */
        fun <T> parseNetResult(netRes: NetWrapper<out Any>): ResWrapper<T> {
            when (netRes) {
                is NetWrapper.Success -> {
                    return netRes.value as ResWrapper<T>
                }

                is NetWrapper.NetworkError -> {
                    return noData<T>().also {
                        it.message = "服务端开小差了"
                    }
                }

                is NetWrapper.GenericError -> {
                    Log.d(TAG, "GenericError:" + netRes.message)
                    return noData<T>().also { res ->
                        res.retCode = netRes.code ?: -1
                        try {
                            netRes.message?.also { msg ->
                                res.message = msg
                            }

                            // A JSON error body overrides both fields: optInt gives 0 and
                            // optString an empty string when "code" or "msg" is absent.
                            if (netRes.json != null) {
                                val body = JSONObject(netRes.json as String)
                                res.retCode = body.optInt("code")
                                res.message = body.optString("msg")
                            }

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // A malformed body (JSONException from the JSONObject constructor)
                            // sets a fallback message only when the status is not 200 and no
                            // message was given.
                            when (ex) {
                                is JSONException -> {
                                    if (netRes.code != 200 && netRes.message.xTextEmpty) {
                                        res.message = "服务端返回错误的数据格式"
                                    }
                                }

                            }
                            if (res.succeed) {
                                res.code = -1
                            }
                        }
                    }
                }

                else -> return noData("")
            }
        }

    }
}
