/*
 * Types implementing this expose a single read-only text string.
 */
package com.leaf.game.edh.view

interface DropDownBean {
    val text:String
}
