/*
 * A home list item, which counts as hot unless told otherwise.
 */
package com.leaf.game.edh.data

class HomeItemBean(val isHot:Boolean = true)
