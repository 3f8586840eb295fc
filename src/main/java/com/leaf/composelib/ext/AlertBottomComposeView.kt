/*
 * Bottom popup that shows layoutId as its content, returned to BottomPopupView through
 * getImplLayoutId; defaults to alert_bottom_compose.
 */
package com.leaf.composelib.ext

import android.content.Context
import com.talnemex.composeLib.R
import com.lxj.xpopup.core.BottomPopupView

class AlertBottomComposeView(
    context: Context,
    val layoutId: Int = R.layout.alert_bottom_compose
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return layoutId
    }

}
