/*
 * Holds the login, SMS, phone-change and password forms as Compose state and turns them into calls
 * to the login and user services. Each login method first calls privacyCheck without a context, so
 * until isPrivacyAgreed is true it only shows a toast and stops. A successful login stores the
 * returned token through appViewModel and then sends NaviState.home. SMS requests all go through
 * sendCommonSms, which checks the phone format before sending anything. The phone, code and
 * password fields are shared, so the screen must fill them before calling the matching submit
 * method.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import com.leaf.composelib.ext.showToolTipAlert
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.SmsTypeEn
import com.leaf.game.edh.api.loginService
import com.leaf.game.edh.api.userService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.data.req.ReqChangePassword
import com.leaf.game.edh.data.req.ReqForgetPassword
import com.leaf.game.edh.data.req.ReqOneKeyLogin
import com.leaf.game.edh.data.req.ReqPasswordLogin
import com.leaf.game.edh.data.req.ReqPhoneBindNew
import com.leaf.game.edh.data.req.ReqSms
import com.leaf.game.edh.data.req.ReqSmsLogin
import com.leaf.game.edh.data.req.inputValid
import com.leaf.game.edh.ext.phoneValid
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.other.privacy.AlertLoginPrivacyConfirmView

class LoginVm : BaseVm() {

    /**
     * A plain var, not Compose state, so changing it does not cause recomposition.
     */
    var isSmsLogin = false
    val phone = mutableStateOf("")
    val password = mutableStateOf("")
    val passwordRetype = mutableStateOf("")
    val code = mutableStateOf("")
    val isPrivacyAgreed = mutableStateOf(false)
    fun sendLoginSms() {
        sendCommonSms(phone.value, SmsTypeEn.LOGIN) {}
    }

    // Shows the privacy confirm alert (or a toast without a context) until the user has agreed.
    fun privacyCheck(context: Context? = null, onSucceed: () -> Unit = {}): Boolean {
        if (!isPrivacyAgreed.value) {
            // With a context, agreeing in the alert sets the flag and runs onSucceed later, but
            // this call still returns false right away.
            context?.showToolTipAlert() { d ->
                AlertLoginPrivacyConfirmView({ it.align(Alignment.Center) }, d) {
                    isPrivacyAgreed.value = true
                    onSucceed()
                }
            }
            if (context == null) "请同意隐私协议".xToast()
            return false
        } else {
            onSucceed()
            return true
        }
    }

    fun smsLogin() {
        if (!privacyCheck()) return
        if (code.value.xTextEmpty) {
            "请输入验证码".xToast()
            return
        }

        val login = ReqSmsLogin(code.value, phone.value)
        request({ loginService.smsLogin(login) }) {
            // If the response or its token is null, the token update is skipped and navigation to
            // home still happens.
            it?.token?.run(appViewModel::updateToken)
            send(NaviState.home)
        }
    }

    fun passwordLogin() {
        if (!privacyCheck()) return
        if (password.value.xTextEmpty) {
            "请输入密码".xToast()
            return
        }
        val login = ReqPasswordLogin(password.value, phone.value)
        request({ loginService.passwordLogin(login) }) {
            it?.token?.run(appViewModel::updateToken)
            send(NaviState.home)
        }
    }

    fun oneKeyLogin(token: String) {
        if (!privacyCheck()) return
        val login = ReqOneKeyLogin(token)
        request({ loginService.oneKeyLogin(login) }) {
            it?.token?.run(appViewModel::updateToken)
            send(NaviState.home)
        }
    }

    fun sendForgetPasswordSms(onSucceed: () -> Unit) {
        sendCommonSms(phone.value, SmsTypeEn.FIND_PASSWORD) {
            onSucceed()
        }
    }

    /**
     * An invalid phone shows a toast and returns without a request, so onSucceed never runs.
     */
    fun sendCommonSms(phone: String, smsType: SmsTypeEn, onSucceed: () -> Unit) {
        if (!phone.phoneValid()) {
            "请输入正确的手机号".xToast()
            return
        }
        val sms = ReqSms(phone, smsType.value)
        request({ loginService.sendSms(sms) }) {
            onSucceed()
        }
    }

    fun changePhoneVerifyS1(phone: String, onSucceed: () -> Unit) {
        // Takes the phone from the argument rather than the phone field, and pairs it with the
        // code field.
        val login = ReqSmsLogin(code.value, phone)
        request({ userService.phoneChangeS1Check(login) }) {
            onSucceed()
        }
    }

    fun changePhoneS2(checkCode: String?, onSucceed: () -> Unit = {}) {

        // checkCode may be null and is passed on unchanged, along with the code and phone fields.
        val rpbn = ReqPhoneBindNew(checkCode, code.value, phone.value)

        request({ userService.phoneChangeS2BindN(rpbn) }) {
            onSucceed()
        }
    }

    fun changePasswordSubmit(onSucceed: () -> Unit) {
        // password.value fills both password slots, while resetPassword uses passwordRetype for
        // the second one.
        val req = ReqChangePassword(code.value, password.value, password.value)
        if (!req.inputValid())
            return
        request({ userService.passwordChange(req) }) {
            onSucceed()
        }

    }

    fun resetPassword(onSucceed: () -> Unit) {
        // This object only feeds inputValid with the code and both passwords. The request itself
        // is built from ReqForgetPassword with the phone.
        val check = ReqChangePassword(code.value, password.value, passwordRetype.value)
        if (!check.inputValid())
            return

        val req = ReqForgetPassword(code.value, password.value, phone.value)
        request({ loginService.forgetPassword(req) }) {
            onSucceed()
        }
    }
}
