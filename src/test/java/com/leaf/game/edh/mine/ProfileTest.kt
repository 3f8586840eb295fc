/*
 * Drives the signed-in app through the profile page: it finds the avatar by size, hands a gallery
 * result straight to the picture selector's registered listener, replaces the nickname, and leaves
 * with back so the page saves. The result is checked on screen (toast, new name) and against the
 * backend (the user's avatar path). Logout is then checked through appViewModel and by 我的 leading
 * to the code login page. Sign-in must come first, since its token is used for the backend call.
 */
package com.leaf.game.edh.mine

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Profile → avatar picked and uploaded, new nickname; both saved on back; 退出登录 clears the token, 我的 asks for login. */
@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun avatarAndNicknameSaveThenLogout() {
        app.startAgreed()
        val token = app.signIn("13900000508")
        app.tapText("我的")
        app.tapText("用户0508")
        app.waitText("退出登录")
        // The avatar: the largest square clickable node without text.
        val plain = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        // Non-square nodes count as 0, so indexOf(max) picks the first largest square node; sizes
        // [48, 0, 120] give index 2. If no node matches, the list is empty and max() throws.
        val sizes = plain.fetchSemanticsNodes().map { if (it.size.width == it.size.height) it.size.width else 0 }
        app.tap(plain[sizes.indexOf(sizes.max())])
        // The permission prompt must be granted before the gallery is opened.
        app.tapText("允许")
        // The gallery answers with one picked image, through the listener the app handed it.
        val image = java.io.File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Calls the listener kept in the selector's shared config, as the gallery would, with one
        // item whose compressPath is the temp file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { compressPath = image.path }))
        app.tapText("用户名")
        val fields = compose.onAllNodes(hasSetTextAction())
        // Assumes the nickname field is the last text-settable node in the tree.
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement("小叶子")
        val save = compose.onAllNodesWithText("保存")
        // Taps the last 保存 node in tree order.
        app.tap(save[save.fetchSemanticsNodes().size - 1])
        // Leaving the page is what triggers the save, so the toast is awaited only after back.
        app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitFor { app.toasted("用户信息已保存") }
        app.waitFor { app.shows("小叶子") && !app.shows("退出登录") }
        // Reads the backend's user detail with the signed-in token; an avatar path containing
        // /uploads/ shows the image was uploaded.
        val user = app.post("api/user/detail", emptyMap(), token)["data"] as Map<*, *>
        assertTrue(user.toString(), user["avatar"].toString().contains("/uploads/"))
        app.tapText("小叶子")
        app.tapText("退出登录")
        app.waitFor { !appViewModel.isLoggedIn() }
        assertFalse(app.texts().toString(), app.shows("小叶子"))
        app.tapText("我的")
        app.tapText("用户名")
        app.waitText("验证码登录")
    }
}
