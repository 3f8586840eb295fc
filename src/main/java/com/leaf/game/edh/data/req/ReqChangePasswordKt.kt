/*
 * Checks code, then password, then match; the first failure toasts and returns false.
 */
@file:JvmName("ReqChangePasswordKt")

package com.leaf.game.edh.data.req

import android.util.Log

import com.leaf.game.edh.ext.xToast

fun ReqChangePassword.inputValid(): Boolean {
    when {
        code.isNullOrBlank() -> {
            xToast("请输入验证码"); return false
        }

        password.isNullOrBlank() -> {
            xToast("请输入密码"); return false; }

        // This check runs only when the password is not blank, so a null repwd counts as a
        // mismatch.
        password != repwd ->{
            Log.d("password","password mismatch")
            xToast("两次输入密码不一致"); return false
        }
    }
    return true
}
