/*
 * Closed set of exactly three singleton events: idle, login and logout.
 */
package com.leaf.game.edh.base

sealed class LoginEvent {
    object idle : LoginEvent()
    object login : LoginEvent()
    object logout : LoginEvent()
}
