/*
 * Binds a kit and then checks each choice on the 绑定成功 screen. The scan screen opens, the code is
 * put into appViewModel.currentQrText, and the member and safety notice are accepted. The test
 * then follows the tutorial, send-back and clinic choices one by one, using back or 下次再说 to return
 * to the choices each time. A final 下次再说 lands on home.
 */
package com.leaf.game.edh.kit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ui.home.HomeScreenQrScanAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** After 绑定成功 each choice opens its screen: tutorial, send-back, clinic booking, and 下次再说 home. */
@RunWith(AndroidJUnit4::class)
class BindNextStepsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Presses back on the activity's dispatcher, as the system back button does.
     */
    private fun back() = app.main.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun eachChoiceOpensItsScreen() {
        app.startAgreed()
        // The member is created first so the bind screen offers 妻子 to choose.
        Kits.member(app, app.signIn("13900000913"), "妻子")
        app.main.onActivity { HomeScreenQrScanAction() }
        app.waitText("扫码绑定套件")
        app.tapText("允许") // the camera prompt; the grant itself never comes under Robolectric
        // No camera under Robolectric: the scanned text is handed over as QrScanPrimaryView's camera callback does.
        app.main.onActivity { appViewModel.currentQrText.value = "KIT0005" }
        app.tapText("妻子")
        app.tapText("下一步")
        app.tapText("同意")
        app.waitText("绑定成功")
        app.tapText("快速了解套件如何使用")
        app.waitText("如何使用")
        back()
        // The send-back choice asks 是否回寄？, and 下次再说 closes that question.
        app.tapText("自采样本回寄")
        app.waitText("是否回寄？")
        app.tapText("下次再说")
        // The clinic choice first asks for location, and its 取消 is the last node with that text.
        app.tapText("预约诊所采样")
        app.waitText("应用需要访问您的位置权限,实现附近采样点查找功能")
        app.tap(compose.onAllNodesWithText("取消").onLast())
        app.tapText("下次再说")
        // Home's 查询样本状态 entry confirms the last 下次再说 went home.
        app.waitText("查询\n样本状态")
    }
}
