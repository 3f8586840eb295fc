// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.util

import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(window: Window) {
        val imm = window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
