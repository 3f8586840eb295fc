/*
 * Keeps the installed version name and a download URL as Compose state, so UI that reads them
 * updates when they change. initData reads the version name from the app, and checkUpdate then
 * fetches the server's version info and compares it against that name, so initData must run first.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.mutableStateOf

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.ext.xToast
import com.leaf.mxbaselib.util.CommonUtils

class AppVersionVm: BaseVm() {

    val version = mutableStateOf("")
    val updateUrl = mutableStateOf<String?>(null)

    fun checkUpdate() {
        request({ otherService.appVersionInfo() }) {
            it?.run {
                // Only a strictly newer server version exposes the download URL. Equal versions
                // show the up-to-date toast.
                if (versionCompare(appVersion.sText, version.value) > 0) {
                    updateUrl.value = appUrl
                } else {
                    "当前已是最新版本".xToast()
                }
            }
        }
    }

    override fun initData() {
        // A null version-name lookup leaves version as the empty string.
        CommonUtils.getAppVersionName(ComposeLibApp.instance)?.let { version.value = it }
    }

}
