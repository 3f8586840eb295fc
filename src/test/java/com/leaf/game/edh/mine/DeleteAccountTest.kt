/*
 * Restores the token as at a restart, then deletes the account through the profile. After deletion
 * the next profile call is refused, and the app opens the login screen on its own. The server
 * confirms that the old token no longer finds a user.
 */
package com.leaf.game.edh.mine

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The token comes back from storage as at a restart; the profile → 删除账户 → 删除 removes the
 * account, and the next call, answered 没有找到用户信息, opens the login screen by itself.
 */
@RunWith(AndroidJUnit4::class)
class DeleteAccountTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun storedTokenThenDeleteForcesLogin() {
        app.startAgreed()
        val token = app.signIn("13900000509")
        appViewModel.token.value = "" // memory lost; the app's start reads the stored one
        // appDataInit reads the token from storage, so the stored value must come back equal to
        // the one signIn gave.
        appViewModel.appDataInit()
        assertEquals(token, appViewModel.token.value)
        app.tapText("我的")
        app.tapText("用户0509")
        app.tapText("删除账户")
        val delete = compose.onAllNodesWithText("删除")
        // The last 删除 node is the button in the confirm dialog, not the profile entry underneath.
        app.tap(delete[delete.fetchSemanticsNodes().size - 1])
        // Back home, 我的's next call is answered 没有找到用户信息, and the login screen opens by itself.
        app.waitText("验证码登录")
        // The old token is refused by the user detail route with the same message the app
        // received.
        assertEquals("没有找到用户信息", app.post("api/user/detail", emptyMap(), token)["msg"])
    }
}
