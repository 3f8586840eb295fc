/*
 * One picker entry: uploaded path, local file, existing file id and kind.
 */
package com.leaf.game.edh.other.imagepicker

import java.io.File

data class ImageMulEntry(
    var path: String? = null,
    var f: File? = null,
    var fileId: String? = null,
    val imageType: ImageMulEntryType = ImageMulEntryType.IMG
)
