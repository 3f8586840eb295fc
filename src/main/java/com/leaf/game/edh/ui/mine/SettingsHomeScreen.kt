/*
 * Renders a settings screen made of menu rows and runs an app-update flow. A view model supplies
 * the version and update-URL state. Its initData runs once when the screen enters composition, and
 * the update row calls checkUpdate. Whenever the update URL becomes non-empty, an effect starts a
 * download-only AllenVersionChecker mission that shows a custom dialog. SettingsItemView wraps
 * menuItem with a fixed colour, font, size and height, so rows differ only in title, margin,
 * radius, divider and trailing content.
 */
package com.leaf.game.edh.ui.mine

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyGrayText
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.BaseDialog

@Composable
fun SettingsHomeScreen() {
    val contex = LocalContext.current
    // Without an app context (e.g. in previews) the view model is created directly
    val vm: AppVersionVm = if (ComposeLibApp.context.get() == null) {
        // newInstance needs AppVersionVm to have a public no-argument constructor.
        AppVersionVm::class.java.newInstance()
    } else {
        viewModel()
    }

    val version = remember { vm.version }

    // The Unit key makes initData run once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        vm.initData()
    })
    val updateUrl = remember { vm.updateUrl }
    // The effect is keyed on the URL value, so it restarts only when the value changes. For
    // example, a change from empty to a link starts one download mission, and an unchanged link
    // does not start another. An empty value does nothing.
    LaunchedEffect(key1 = updateUrl.value, block = {
        if (!updateUrl.value.xTextEmpty) {
            //版本更新
            AllenVersionChecker
                .getInstance()
                .downloadOnly(
                    UIData
                        .create()
                        .setContent("发现新版本")
                        .setDownloadUrl(updateUrl.value)
                )
                .setCustomVersionDialogListener { context, versionBundle ->
                    val baseDialog = BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout)
                    // The safe call leaves the message unset if the layout has no tv_msg view. The
                    // text is the content set through UIData above.
                    baseDialog.findViewById<TextView>(R.id.tv_msg)?.text = versionBundle.content
                    // The returned dialog is shown in place of the library's default version
                    // dialog.
                    return@setCustomVersionDialogListener baseDialog
                }
                .setShowDownloadingDialog(false)
                .executeMission(contex)
        }

    })


    HomeLayout(title = "设置") {
        15.vSpacer()
        // This row stands alone, with the default 20 horizontal margin and its own 12 corner
        // radius.
        SettingsItemView(title = "消息通知", radius = 12, rightView = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(size = 18.hsp)) })
        15.vSpacer()
        // The rows below use a zero margin inside this padded, clipped column, so together they
        // look like one rounded card. Only the last row omits its divider.
        Column(
            mdf
                .padding(horizontal = 20.hsp)
                .clip(RoundedCornerShape(12.hsp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsItemView(title = "用户协议", mH = 0, hasDivider = true) {
                contex.showBottomComposeAlert(content = ComposableSingletons_SettingsHomeScreenKt.lambda_2)
            }
            SettingsItemView(title = "隐私政策", mH = 0, hasDivider = true) {
                contex.showBottomComposeAlert(content = ComposableSingletons_SettingsHomeScreenKt.lambda_3)
            }
            // The trailing text shows "v" followed by the current version value, with the default
            // arrow after it.
            SettingsItemView(title = "检查更新", mH = 0, hasDivider = true, rightContentView = { MyGrayText(text = "v${version.value}", modifier = mdf.padding(end = 14.hsp)) }) {
                // Any change that checkUpdate makes to the update URL starts the download effect
                // above.
                vm.checkUpdate()
            }
            SettingsItemView(title = "关于我们", mH = 0, hasDivider = false, rightContentView = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(size = 18.hsp)) }) {
                contex.showBottomComposeAlert(content = ComposableSingletons_SettingsHomeScreenKt.lambda_5)
            }
        }

    }

}

/**
 * Builds one white, 46-high clickable menu row with a 15 semibold title and the app's divider
 * colour.
 */
@Composable
fun SettingsItemView(
    title: String = "s",
    radius: Int = 0,
    mH: Int = 20,
    hasDivider: Boolean = false,
    rightContentView: @Composable () -> Unit = {},
    rightView: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(size = 18.hsp)) },
    onClick: () -> Unit = {}
) {
    menuItem(
        title,
        Color.White,
        "#FF434A50".xComposeColor,
        FontWeight.SemiBold,
        15,
        height = 46,
        rightContent = { rightContentView();rightView() },
        clickable = true,
        iconSize = 18,
        hasDivider = hasDivider,
        mH = mH,
        radius = radius,
        dividerColor = AppStyle.colorMenuDivider,
        onclick = { onClick() },
    )
}

/**
 * Wraps the screen in DefaultFrame. Without an app context, the view model is built directly.
 */
@Preview
@Composable
fun PreviewSettingsHomeScreen() {
    DefaultFrame {
        SettingsHomeScreen()
    }
}
