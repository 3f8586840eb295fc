/*
 * Holds a private lambda that does nothing when it is invoked.
 */
package com.leaf.game.edh.ui.detect

private val NoOpGraphAction = {}
