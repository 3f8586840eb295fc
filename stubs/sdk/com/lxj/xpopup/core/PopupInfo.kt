// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

/** The options XPopup.Builder collects for one popup. */
class PopupInfo {
    var hasShadowBg = true
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var isDestroyOnDismiss = false
    var popupPosition: PopupPosition? = null
    var atView: View? = null
    var popupWidth = 0
    var xPopupCallback: SimpleCallback? = null
}
