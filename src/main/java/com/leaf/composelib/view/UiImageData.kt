/*
 * Wraps a single image URL, which may be null, in a data class.
 */
package com.leaf.composelib.view

data class UiImageData(val url: String?)
