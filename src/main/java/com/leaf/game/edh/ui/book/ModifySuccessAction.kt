/*
 * BookDateSelected runs this after changeBookTime succeeds. It only shows a toast.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.ext.xToast

import kotlin.Unit

/** 修改成功 */
internal object ModifySuccessAction: () -> Unit {
    override fun invoke() = "修改成功".xToast()
}
