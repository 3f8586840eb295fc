/*
 * Runs the direct send-back flow from the kit list through the form to submission, then checks the
 * result on the server and through the API. Setup is done through Kits with the signed-in token:
 * one kit is bound to one member, and a second member is added. The form's text fields are filled
 * by position through field(), so the order of fields on screen decides which value goes where.
 * After the success toast, the test reads the kit's status from TestBackend and reads the saved
 * member and address back from the kit detail route.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.OpenMyDetectAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Submit: 直接回寄样本 → member, pickup address with the region picker → 提交 → 提交成功; the kit is 回寄中. */
@RunWith(AndroidJUnit4::class)
class SendBackSubmitTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Replaces the text of the i-th node that accepts text input, in semantics order. Here 0 is
     * the name, 1 the phone and 2 the detail line, so a field added above them shifts every index.
     */
    private fun field(i: Int, text: String) = compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(text)

    @Test
    fun submitWithPickedRegion() {
        app.startAgreed()
        val token = app.signIn("13900000951")
        // The kit is bound to the first member. The second member exists so that choosing 外婆 on
        // the form shows the member can be switched, which the final relation check confirms.
        val kit = Kits.bind(app, token, "KIT0002", Kits.member(app, token, "外公"))
        Kits.member(app, token, "外婆")
        app.main.onActivity { OpenMyDetectAction() }
        app.tapText("样本编码：KIT0002")
        app.tapText("直接回寄样本")
        app.waitText("收样信息")
        field(0, "李四")
        field(1, "13900000951")
        app.tapText("请选择")
        // The picker is tapped one level at a time. The joined label is awaited before the detail
        // field is filled, so the region is set first.
        listOf("广东省", "广州市", "天河区").forEach { app.tapText(it) }
        app.waitText("广东省 广州市 天河区")
        field(2, "天河路3号")
        // The member row can sit below the fold. Scrolling the first scrollable container to it
        // makes it tappable.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("外婆"))
        app.tapText("外婆")
        app.tapText("提交")
        app.waitFor { app.toasted("提交成功") }
        assertEquals("回寄中", TestBackend.server.kitStatus("KIT0002"))
        // The detail is fetched with the same token, and its data map holds the member and the
        // address that were stored with the kit.
        val detail = app.post("api/user.kit/detail", mapOf("kit_id" to kit), token)["data"] as Map<*, *>
        assertEquals("外婆", (detail["member"] as Map<*, *>)["relation"])
        assertEquals("天河路3号", (detail["user_address"] as Map<*, *>)["detail"])
    }
}
