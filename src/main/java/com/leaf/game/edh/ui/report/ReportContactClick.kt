/*
 * Click action for the header's round service button, handed to the shared view model.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.base.appViewModel
import kotlin.Unit

/** 报告页 联系客服点击 */
internal object ReportContactClick : Function0<Unit> {
    override fun invoke() {
        appViewModel.contactServiceCommon()
    }
}
