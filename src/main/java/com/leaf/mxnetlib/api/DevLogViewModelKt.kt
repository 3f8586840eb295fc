/*
 * Creates the shared devLogService once from RetrofitSingleton's instance.
 */
@file:JvmName("DevLogViewModelKt")

package com.leaf.mxnetlib.api

val devLogService: DevLogService = RetrofitSingleton.instance.createService(DevLogService::class.java)
