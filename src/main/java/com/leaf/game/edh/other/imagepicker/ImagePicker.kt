/*
 * Opens a multi-select image gallery and returns the picked images as files. Context.imagePicker
 * sets up an image-only selection model with a compress engine and a limit of maxNum. It starts
 * that model at once, or, when storage-read or camera permission is missing, first shows a confirm
 * alert whose confirm action starts it. doImagePicker turns each picked LocalMedia into an
 * ImageMulEntry and passes the whole list to the callback.
 */
package com.leaf.game.edh.other.imagepicker

import android.content.Context
import android.net.Uri
import android.util.Log
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ext.showComposeAlert
import com.leaf.game.edh.other.AlertConfirmView
import com.leaf.mxbaselib.util.FileMUtils
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The callback runs once per finished pick and gets one entry per picked item, in result order. It
 * is called inside GlobalScope.launch with no dispatcher, so it runs on Dispatchers.Default, and
 * any UI work in it must switch threads.
 */
private fun PictureSelectionModel.doImagePicker(back: (List<ImageMulEntry>) -> Unit) = forResult(object : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        GlobalScope.launch {
            back(result.map {
                Log.d(
                    "ImagePicker", "${it.compressPath.sText}| ${it.path}| ${it.cutPath}"
                )
                // Prefer the compressed file, otherwise resolve the original content uri
                ImageMulEntry(
                    f = if (!it.compressPath.xTextEmpty) File(it.compressPath)
                    else FileMUtils(ComposeLibApp.instance).getFile(Uri.parse(it.path))
                )
            })
        }
    }

    // A cancelled pick calls nothing, so callers receive no empty list and must not wait for one.
    override fun onCancel() {

    }
})

/**
 * Same as [Context.imagePicker], for callers that pass the context first.
 */
@JvmName("imagePickerOf")
fun imagePicker(context: Context, maxNum: Int, onResult: (List<ImageMulEntry>) -> Unit) = context.imagePicker(maxNum, onResult)

fun Context.imagePicker(maxNum: Int, onResult: (List<ImageMulEntry>) -> Unit) {
    // The model is built before the permission check so that the direct path and the alert's
    // confirm open the same configured gallery.
    val pictureSelectionModel = PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setSelectorUIStyle(PictureSelectorStyle()).setImageEngine(CoilEngine.createEngine()).setCompressEngine(AppCompressEngine.createEngine()).isPageSyncAlbumCount(true).setQueryFilterListener { false }.setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(maxNum).isWithSelectVideoImage(false).setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
    // Explain the required permissions before opening the gallery when they are missing
    if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this) || !PermissionChecker.isCheckCamera(this)) showComposeAlert(content = {
        AlertConfirmView(
            "应用需要访问您的相机权限和存储权限,实现从相册选取照片,拍摄照片等功能", it, {}, onConfirm = {
                pictureSelectionModel.doImagePicker(onResult)
            }
        )
    })
    else {
        // Both permissions present: open the gallery at once. Otherwise it opens only through the
        // alert's onConfirm.
        pictureSelectionModel.doImagePicker(onResult)
    }
}
