/*
 * Keeps a Compose-observed list of picked images, which starts with one empty entry, and uploads
 * local files so that each entry gets a server path. uploadGallery sends every entry whose fileId
 * is empty through upload. When the upload succeeds, it updates the entry with the same file, or
 * inserts a new one before the last element, and then reports all non-empty paths. addBtnIfEmpty
 * and removeItem change the list between uploads.
 */
package com.leaf.game.edh.other.imagepicker

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.commonService
import com.leaf.game.edh.api.xUploadBody
import com.leaf.game.edh.base.BaseVm
import java.io.File

class ImageChooserVm : BaseVm() {
    /**
     * uploadGallery always inserts new images before the last element of this list.
     */
    val imgItems: SnapshotStateList<ImageMulEntry> = mutableStateListOf(ImageMulEntry())
    var imgMaxCount = 5
    fun uploadGallery(fileList: List<ImageMulEntry>, onChange: (List<String>) -> Unit = {}) {
        fileList.forEach {
            if (it.fileId.xTextEmpty) it.f?.let { f ->
                upload(f) { res ->
                    val match = imgItems.firstOrNull { it.f == f }
                    if (match != null) match.path = res
                    val missing = match == null
                    val n = ImageMulEntry().apply {
                        path = res
                        this.f = f
                    }
                    // insert before the trailing add-button entry
                    if (missing) imgItems.add(imgItems.lastIndex, n)
                    // With imgMaxCount 5, four images plus the trailing entry become six after an
                    // insert, so the trailing element is dropped.
                    if (imgItems.size > imgMaxCount) imgItems.removeLast()
                    onChange.invoke(imgItems.filter { it.path.xTextEmpty.not() }
                        .map { it.path.sText })
                }
            }
        }
    }
    fun upload(f: File?, onSucceed: (String) -> Unit) {
        f?.let {
            val body = it.xUploadBody()
            request({ commonService.upload(body) }, onSucceed = {
                it?.filePath?.let(onSucceed)
            })
        }
    }
    fun addBtnIfEmpty(maxCount: Int = 0) {
        val lastMapItem = imgItems.lastOrNull()
        if (imgItems.isNullOrEmpty()) imgItems.add(ImageMulEntry())
        // Appends an empty entry only when the last entry has a path and maxCount is not positive
        // or the size is below it.
        if (lastMapItem?.path.xTextEmpty.not() && (maxCount > 0 && imgItems.size < maxCount || maxCount <= 0)) imgItems.add(
            ImageMulEntry()
        )
    }
    /**
     * idx must be a valid index into imgItems.
     */
    fun removeItem(idx: Int, onSucceed: () -> Unit) {
        if (imgItems[idx].path.xTextEmpty) {
            imgItems.removeAt(idx)
            onSucceed()
            return
        }
        imgItems.removeAt(idx)
        onSucceed()
    }
}
