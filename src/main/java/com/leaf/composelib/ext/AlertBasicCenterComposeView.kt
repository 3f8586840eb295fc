/*
 * Centered popup that shows layoutId as its content, returned to CenterPopupView through
 * getImplLayoutId; defaults to alert_basic_compose.
 */
package com.leaf.composelib.ext

import android.content.Context
import com.talnemex.composeLib.R
import com.lxj.xpopup.core.CenterPopupView

class AlertBasicCenterComposeView(
    context: Context,
    val layoutId: Int = R.layout.alert_basic_compose
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return layoutId
    }

}
