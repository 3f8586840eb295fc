/*
 * Checks how BaseVm.request treats the backend's response envelope. run calls BaseVm.request and
 * resets the login state first. It then polls the main looper for up to 5 s until the fail or
 * success callback sets a result. It reports that result together with the login event
 * appViewModel ended on. The cases cover a plain success, token errors that ask for login, and an
 * HTTP error that only fails and toasts.
 */
package com.leaf.game.edh.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.api.apiFactory
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.api.userService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.LoginEvent
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.base.ResWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.GET

/** The envelope rules every request rests on, through BaseVm.request against the backend. */
@RunWith(AndroidJUnit4::class)
class EnvelopeRulesTest {
    /**
     * A Retrofit interface for a path the backend lacks, used to produce an HTTP error.
     */
    private interface Missing {
        @GET("api/index/none")
        suspend fun none(): ResWrapper<Any>
    }

    /** Runs one request; returns "ok" or "fail:<message>", and the login event it sent. */
    private fun <T> run(call: suspend () -> ResWrapper<T>): Pair<String, LoginEvent> {
        // Reset to idle so the returned event comes from this request alone.
        appViewModel.loginState.value = LoginEvent.idle
        var result: String? = null
        // Exactly one of the callbacks sets result, which the loop below waits for.
        BaseVm().request(apiCall = call, requestFail = { result = "fail:$it" }, onSucceed = { result = "ok" })
        val end = System.currentTimeMillis() + 5000
        // Idling the main looper runs callbacks posted there, and the sleep gives the network
        // thread time; after 5000 ms the loop gives up.
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // "none" marks a request for which neither callback ran in time.
        return (result ?: "none") to appViewModel.loginState.value
    }

    @Test
    fun successCodeLoginMessagesAndHttpErrors() {
        TestBackend.server
        assertEquals("ok" to LoginEvent.idle, run { otherService.aboutUs() })
        // Without a token the request fails with the backend's message and sets LoginEvent.login.
        assertEquals("fail:缺少必要的参数：token" to LoginEvent.login, run { userService.userDetail() })
        appViewModel.token.value = "no-such-token"
        // A token that matches no user also asks for login.
        assertEquals("fail:没有找到用户信息" to LoginEvent.login, run { userService.userDetail() })
        val (res, login) = run { apiFactory.create(Missing::class.java).none() }
        // An unknown path fails with its message but leaves the login state idle.
        assertEquals("fail:接口不存在: api/index/none" to LoginEvent.idle, res to login)
        // The toast is posted to the main looper, so it is idled before toastState is read.
        ShadowLooper.idleMainLooper()
        assertEquals("接口不存在: api/index/none", appViewModel.toastState.value)
    }
}
