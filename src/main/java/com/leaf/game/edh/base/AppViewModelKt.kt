package com.leaf.game.edh.base

/**
 * Overwrites the shared state, so a later event replaces an unread one.
 */
fun LoginEvent.send() {
    appViewModel.loginState.value = this
}

fun NaviState.send(){
    appViewModel.naviState.value = this
}

/**
 * Same as NaviState.send(), in the call form most screens use: send(NaviState.back).
 */
@JvmName("sendOf")
fun send(state: NaviState) = state.send()
