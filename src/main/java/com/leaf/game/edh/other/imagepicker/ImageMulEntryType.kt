/*
 * Kinds of picker entry: a picked image or a camera entry.
 */
package com.leaf.game.edh.other.imagepicker

enum class ImageMulEntryType {
    IMG,
    Camera
}
