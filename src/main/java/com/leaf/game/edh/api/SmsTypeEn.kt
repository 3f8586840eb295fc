package com.leaf.game.edh.api

/**
 * value is each entry's fixed code; reordering entries keeps it, editing a number changes it.
 */
enum class SmsTypeEn(val value: Int) {
    LOGIN(1),

    //安全中心
    FIND_PASSWORD(2),//找回密码
    CHANGE_PASSWORD(3),//修改密码
    CHANGE_PHONE(4),

    //绑定手机号
    BIND_NEW_PHONE(5)
    ;
}
