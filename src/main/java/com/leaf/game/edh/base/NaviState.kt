/*
 * A closed set of navigation commands: a route with an optional payload, back, idle, home at "/",
 * and combined back-then-go or home-then-go requests.
 */
package com.leaf.game.edh.base

sealed class NaviState {
    open class Route(val route: String, val data: Any? = null): NaviState()
    object back: NaviState()
    object idle: NaviState()
    object home: Route("/")
    open class BackRoute(val r: String = ""): NaviState()
    data class HomeAndGo(val r: String, val data: Any? = null): NaviState()
    data class BackAndGo(val r: String, val data: Any? = null): NaviState()
}
