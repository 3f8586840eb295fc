/*
 * Three verify flows, each with a screen title and a next-button label. btnNextText defaults to
 * empty when it is omitted.
 */
package com.leaf.game.edh.ui.login

enum class PasswordChangeSmsVerifyType(
    val title: String,
    val btnNextText: String = ""
) {
    changePassword(
        "修改密码",
        "完成"
    ),
    findPassword(
        "找回密码",
        "完成"
    ),
    changePhone(
        "更换手机号",
        "下一步"
    )
}
