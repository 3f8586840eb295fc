/*
 * Starts WeChat login by calling the wxLogin extension on the held context.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import com.leaf.game.edh.lib.pay.wx.wxLogin

internal class WxLoginAction(private val mContext: Context) : () -> Unit {
    override fun invoke() {
        mContext.wxLogin()
    }
}
