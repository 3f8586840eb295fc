/*
 * Keeps editable profile state in two Compose states and syncs it with the shared appViewModel.
 * readUserInfo loads the user detail and copies it into appViewModel. uploadAvatar only stores the
 * uploaded file path in avatarCurrent, so updateUserInfo must run afterwards to save it.
 * updateUserInfo compares against appViewModel.userInfo, so readUserInfo should have filled that
 * first.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.api.commonService
import com.leaf.game.edh.api.userService
import com.leaf.game.edh.api.xUploadBody
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.user.ReqUserUpdate
import com.leaf.game.edh.data.user.UserInfo
import com.leaf.game.edh.ext.xToast
import java.io.File

class UserInfoVm : BaseVm() {

    val currentInfo: MutableState<UserInfo> = mutableStateOf(UserInfo())
    val avatarCurrent: MutableState<String?> = mutableStateOf<String?>(null)
    /**
     * The callback runs after any successful response, even when the returned user is null and no
     * state changed.
     */
    fun readUserInfo(onSucceed: () -> Unit = {}) {
        request({ userService.userDetail() },
            onSucceed = {
                it?.also {
                    currentInfo.value = it
                    appViewModel.nickName.value=it.nickname.sText
                    appViewModel.avatar.value=it.avatar.sText
                    appViewModel.userInfo.value=it
                }
                onSucceed()
            })
    }

    fun uploadAvatar(f: File?) {
        // A null file starts no upload and leaves avatarCurrent unchanged.
        f?.apply {
            // Build the multipart body before the request is started
            val body = xUploadBody()
            request({ commonService.upload(body) },
                onSucceed = {
                    it?.filePath?.apply { avatarCurrent.value = this }
                })
        }
    }

    fun updateUserInfo(after:()->Unit) {
        // While avatarCurrent is still null, the avatar check below matches only if the stored
        // avatar is also null.
        val d = ReqUserUpdate(avatarCurrent.value, currentInfo.value.nickname)
        // Nothing changed: skip the request
        if(d.avatar== appViewModel.userInfo.value.avatar&&d.nickname==appViewModel.userInfo.value.nickname){
            after()
            return
        }else {
            request({ userService.userUpdate(d) }, { "用户信息保存失败".xToast() },
                onSucceed = {
                    "用户信息已保存".xToast()
                    appViewModel.avatar.value=d.avatar.sText
                    readUserInfo { after() }
                })
        }
    }
    fun deleteAccount(onError:()->Unit,onSucceed:()->Unit) {
        request({ userService.accountDelete() }, { onError() },
            onSucceed = {
                "账号已删除".xToast()
                onSucceed()
            })
    }
}
