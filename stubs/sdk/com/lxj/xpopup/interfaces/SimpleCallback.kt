// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/** Lifecycle callbacks of a popup; every one does nothing unless overridden. */
open class SimpleCallback {
    /** The popup's body is inflated, before it is first shown. */
    open fun onCreated(popupView: BasePopupView) {}
    open fun onShow(popupView: BasePopupView?) {}
    open fun onDismiss(popupView: BasePopupView?) {}
    /** A tap landed on the shade outside the popup's body. */
    open fun onClickOutside(popupView: BasePopupView?) {}
}
