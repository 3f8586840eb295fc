/*
 * Simple data holder that carries a single optional, nullable name string.
 */
package com.leaf.game.edh.data.base

data class BaseBean(val name: String?)
