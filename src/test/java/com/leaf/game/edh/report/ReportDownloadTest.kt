/*
 * Downloads the latest KIT0003 report PDF and compares the saved file byte for byte with what the
 * test server serves. The progress toasts are collected from the start. A view model with an empty
 * ReportDetailBean must toast 暂无报告.
 */
package com.leaf.game.edh.report

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.TestBackend
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.ui.report.ReportDetailVm
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.net.URL

/** 下载报告 toasts its progress and saves the stand-in's PDF under DCIM/Camera; with no file, 暂无报告. */
@RunWith(AndroidJUnit4::class)
class ReportDownloadTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun downloadSavesPdf() {
        app.startAgreed()
        val token = app.signIn()
        val (_, report) = Reports.finished(app, token, "本人", "KIT0003")
        val toasts = Reports.toasts()
        Reports.openTab(app, "本人")
        Reports.openLatest(app)
        app.waitText("KIT0003") // the detail, with its file, has loaded
        app.tapText("下载报告")
        // Waits for the final toast; the progress toasts come before it.
        app.waitFor(8000) { "下载完成,已保存到相册" in toasts }
        // The first download toast must be the 0% progress.
        assertEquals("下载中...0%", toasts.first { it.startsWith("下载") })
        // The file name is built from the kit number and report id.
        val saved = File(appViewModel.downloadDir, "报告_检测报告-KIT0003_report_$report.pdf")
        // Fetches the same file from the test server and compares the bytes.
        assertArrayEquals(URL(TestBackend.server.baseUrl() + "files/report_$report.pdf").readBytes(), saved.readBytes())
        // Called on the main thread with an empty bean.
        app.main.onActivity { ReportDetailVm().downloadReport(ReportDetailBean()) }
        // Read straight from appViewModel's toast state.
        app.waitFor { appViewModel.toastState.value == "暂无报告" }
    }
}
