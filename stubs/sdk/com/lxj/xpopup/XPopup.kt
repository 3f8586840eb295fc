// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback

class XPopup {
    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun hasShadowBg(hasShadowBg: Boolean) = apply { popupInfo.hasShadowBg = hasShadowBg }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.dismissOnTouchOutside = dismiss }
        fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.dismissOnBackPressed = dismiss }
        fun isDestroyOnDismiss(destroy: Boolean) = apply { popupInfo.isDestroyOnDismiss = destroy }
        fun popupPosition(position: PopupPosition) = apply { popupInfo.popupPosition = position }
        fun atView(view: View) = apply { popupInfo.atView = view }
        fun popupWidth(width: Int) = apply { popupInfo.popupWidth = width }
        fun setPopupCallback(callback: SimpleCallback) = apply { popupInfo.xPopupCallback = callback }

        // Accepted and not acted on: the stand-in has no animations, drag, dark theme, corner
        // radius or soft-input handling, always shows inside the activity's own view tree and
        // never lets touches through its shade.
        fun isClickThrough(clickThrough: Boolean) = this
        fun isDarkTheme(dark: Boolean) = this
        fun borderRadius(radius: Float) = this
        fun isViewMode(viewMode: Boolean) = this
        fun autoOpenSoftInput(open: Boolean) = this
        fun moveUpToKeyboard(moveUp: Boolean) = this
        fun enableDrag(enable: Boolean) = this
        fun hasStatusBarShadow(hasShadow: Boolean) = this

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.apply { popupInfo = this@Builder.popupInfo }

        /** bindLayoutId is not used: the list is a plain white column of bindItemLayoutId items. */
        fun asAttachList(
            data: Array<String>,
            iconIds: IntArray?,
            selectListener: OnSelectListener?,
            bindLayoutId: Int = 0,
            bindItemLayoutId: Int = 0
        ) = asCustom(AttachListPopupView(context, data, iconIds, selectListener, bindItemLayoutId))
    }
}
