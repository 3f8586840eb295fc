/*
 * Applies for a refund on a paid order from 待发货. A photo is added by calling the picture
 * selector's registered listener directly, and the refund way is chosen. Submitting without a
 * reason must be refused with a toast, and submitting with one must succeed. The backend is then
 * checked for state 7 and a stored image path. choose opens whichever row still shows 请选择, so the
 * way must be chosen before the reason.
 */
package com.leaf.game.edh.order

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** 待发货 → 申请退款: a reason is required; with way, reason and a photo the order goes into 退款/售后, holding the photo. */
@RunWith(AndroidJUnit4::class)
class OrderRefundTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun refundWithReason() {
        app.startAgreed()
        val token = app.signIn()
        app.post("api/address/add", mapOf("name" to "张三", "phone" to "13900000001", "region" to "上海市,上海市,黄浦区", "detail" to "人民路1号"), token)
        val res = app.post("api/order/buyNowSubmit", mapOf("goods_id" to 2, "pay_type" to 20), token)
        val id = ((res["data"] as Map<*, *>)["order_id"]).toString().toLong()
        TestBackend.server.markPaid(id)
        app.tapText("我的")
        app.tapText("待发货")
        app.tapText("申请退款")
        app.waitText("退款方式")
        // The amount showing means the order has loaded into the form.
        app.waitText("¥99.00", 8000)
        // 上传说明: add a photo; the gallery answers through the listener the app handed it
        app.tapText("Add image/video")
        app.tapText("允许")
        // A 64-byte temp file serves as the picked image.
        val image = java.io.File.createTempFile("refund", ".jpg").apply { writeBytes(ByteArray(64)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { compressPath = image.path }))
        // Once the image is in, the add tile no longer shows.
        app.waitFor { !app.shows("Add image/video") }
        choose("仅退款")
        app.tapText("提交")
        app.waitFor { app.toasted("请选择退款原因") }
        // The way row now shows 仅退款, so 请选择 is left only on the reason row.
        choose("收到商品破损")
        app.tapText("提交")
        app.waitFor { app.toasted("申请成功") }
        assertEquals(7, TestBackend.server.orderState(id))
        // The stored refund image must be an uploaded path.
        assertTrue(TestBackend.server.refundImg(id).toString().contains("/uploads/"))
        app.tapText("退款/售后")
        app.waitText("售后中", 8000)
    }

    /** Opens the row still showing 请选择, ticks an item in the sheet, closes it with its close button. */
    private fun choose(item: String) {
        // Taps the first node whose text is 请选择.
        app.tapText("请选择")
        app.tapText(item)
        // a checkbox also holds its image: the close button is the one beside the title 选择…
        val close = compose.onAllNodes(hasClickAction() and hasAnyChild(hasContentDescription(""))
                and hasAnySibling(hasText("选择", substring = true)), useUnmergedTree = true)
        // Of the close buttons found, the last is tapped.
        app.tap(close[close.fetchSemanticsNodes().size - 1])
        // The chosen item showing on the form means the sheet closed with it.
        app.waitText(item)
    }
}
