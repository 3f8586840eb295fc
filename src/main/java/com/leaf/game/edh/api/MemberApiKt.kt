package com.leaf.game.edh.api

/**
 * Built from apiFactory on first access, then the same instance is reused for every call.
 */
val memberService: MemberApi by lazy { apiFactory.create(MemberApi::class.java) }
