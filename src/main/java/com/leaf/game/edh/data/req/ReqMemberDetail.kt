package com.leaf.game.edh.data.req

/**
 * 请求成员档案详情
 */
data class ReqMemberDetail(val id: Long?)
