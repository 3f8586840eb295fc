/*
 * Lists help page kinds, each with a display title; about, buyContract and other default to an
 * empty title.
 */
package com.leaf.game.edh.ui.mine

enum class HelpContentType(val title: String = ""){
    userContract(title = "用户协议"),
    privacy(title = "隐私政策"),
    expressSafetyContract(title = "寄托物寄送安全声明"),
    about,
    buyContract,
    safetyResponsiblity(title = "研究知情同意书"),
    other
}
