/*
 * Sets up three members: 本人 with a finished KIT0003, 父亲 with no kit, and 母亲 with KIT0005. It
 * checks that the 报告 tab shows only the chosen member's report counts and health cards, and that a
 * member without a report gets 暂无数据 with 去购买.
 */
package com.leaf.game.edh.report

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.kit.Kits
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The 报告 tab shows the chosen member's latest report and health cards, or 暂无数据 with 去购买. */
@RunWith(AndroidJUnit4::class)
class ReportTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    @Test
    fun memberChipShowsLatestReport() {
        app.startAgreed()
        val token = app.signIn()
        Reports.finished(app, token, "本人", "KIT0003")
        Kits.member(app, token, "父亲")
        Reports.finished(app, token, "母亲", "KIT0005") // a later report, of another area (宫颈)
        // Opening waits for the 父亲 chip, after the chips have loaded.
        Reports.openTab(app, "父亲")
        // The first member is chosen: its report's counts and one card per health area, only its own.
        app.waitFor { app.texts().any { it.matches(Regex("\\d项异常｜\\d项正常")) } }
        app.waitFor { app.shows("心脑血管") && app.shows("内分泌") && app.shows("维生素") }
        Reports.settle()
        // 宫颈 belongs to 母亲's report, so it must not show.
        assertFalse(app.shows("宫颈"))
        app.tapText("父亲")
        app.waitFor { !app.shows("心脑血管") && app.shows("暂未检测") && app.shows("暂无数据") }
        app.tapText("去购买")
        // 去购买 switches the app to tab index 2.
        app.waitFor { appViewModel.tabIndex.value == 2 }
    }
}
