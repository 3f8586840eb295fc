/*
 * Click action that copies the express number to the clipboard, then shows a 已复制 toast.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.composelib.ext.xCopyToClipboard
import com.leaf.game.edh.ext.xToast

internal class CopyExpressNoClick(
    private val expressNo: String,
) : () -> Unit {
    override fun invoke() {
        expressNo.xCopyToClipboard()
        "已复制".xToast()
    }
}
