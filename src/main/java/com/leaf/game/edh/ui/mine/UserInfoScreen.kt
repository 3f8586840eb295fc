/*
 * Shows the signed-in user's profile card with avatar, nickname and phone, plus actions to change
 * each of them, change the password, log out or delete the account. `UserInfoVm` holds the
 * editable state: its `avatarCurrent` and `currentInfo` state objects are read here and written
 * both by this screen and by the view model. Info is loaded once on entry. Nickname edits stay in
 * `currentInfo` until the back handler calls `updateUserInfo`, and only after that does the screen
 * navigate back. Phone and password changes route to other destinations, while account deletion
 * blocks its alert's action until the view model reports a result.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.showToolTipAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColorValue
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGrayText
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ext.AlertBottomContainer
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.ext.waitForFunction
import com.leaf.game.edh.other.BackHandler
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.imagepicker.imagePicker
import com.leaf.game.edh.other.input.AlertUsernameInputView
import com.leaf.game.edh.ui.login.PasswordChangeSmsInvoke
import com.leaf.game.edh.ui.login.PhoneChangeFillInvoke
import com.leaf.game.edh.view.MyAvatarPrimary

@Composable
fun UserInfoScreen() {
    // Without an app context the view model is created directly
    val vm: UserInfoVm = if (ComposeLibApp.context.get() == null) {
        // `newInstance` requires `UserInfoVm` to have a public no-argument constructor, or it
        // throws at runtime.
        UserInfoVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val context = LocalContext.current
    // Remembering the state holders themselves means every `.value` read or write here targets the
    // view model's state objects, and reads trigger recomposition when those change.
    val avatar = remember { vm.avatarCurrent }
    val userInfo = remember { vm.currentInfo }
    // Pending edits such as a new nickname are pushed through `updateUserInfo` first, and
    // navigation back only happens inside its completion callback.
    BackHandler {
        vm.updateUserInfo {
            send(NaviState.back)
        }
    }

    // Keyed on `Unit`, so it runs once each time the screen enters composition. When the read
    // completes, the local avatar is replaced by the app-wide avatar value.
    LaunchedEffect(Unit) {
        vm.readUserInfo {
            avatar.value = appViewModel.avatar.value
        }
    }

    HomeLayout {
        27.vSpacer()

        /** 背景*/
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement =  Arrangement.Top,
            modifier = mdf
                .padding(horizontal = 20.hsp)
                .clip(RoundedCornerShape(16.hsp))
                .background(Color.White)
        ) {

            38.vSpacer()
            MyAvatarPrimary(avatar.value.sText) {
                // The picker is limited to one file. `firstOrNull` yields null if the result list
                // is empty, and that null is passed straight to `uploadAvatar`.
                imagePicker(context, 1) { file ->
                    vm.uploadAvatar(file.firstOrNull()?.f)
                }
            }
            40.vSpacer()
            // Stays a no-op until AlertBottomContainer supplies its show/hide function through
            // onFunInit.
            val usernameDialogShowFun = remember { mutableStateOf<(Boolean)->Unit>({}) }
            // This container receives its show/hide function through `onFunInit`. The input's
            // dismiss callback hides it by calling that stored function with false.
            context.AlertBottomContainer(
                onFunInit = {
                    usernameDialogShowFun.value = it
                },
                content = {
                    AlertUsernameInputView(hint = userInfo.value.nickname.sText, onValueChange = {
                        vm.currentInfo.value = userInfo.value.copy(nickname = it)
                    }, dismissBloc = {
                        usernameDialogShowFun.value(false)
                    })
                }
            )
            // Tapping opens a bottom alert. Each change copies `currentInfo` with only the
            // nickname replaced, so the other fields are kept.
            SettingsItemView(title = "用户名", hasDivider = true, rightContentView = {
                MyGrayText(
                    userInfo.value.nickname,
                    modifier = mdf.padding(end = 14.hsp)
                )
            }) {
                context.showBottomComposeAlert { dismiss ->
                    AlertUsernameInputView(hint = userInfo.value.nickname.sText, onValueChange = {
                        vm.currentInfo.value = userInfo.value.copy(nickname = it)
                    }, dismissBloc = dismiss)
                }
            }
            SettingsItemView(title = "绑定手机", hasDivider = true, rightContentView = {
                MyGrayText(
                    userInfo.value.phone.starMixPhone,
                    modifier = mdf.padding(end = 14.hsp)
                )
            }) {
                // With no phone on record, the user goes straight to the bind flow with a null
                // argument. Otherwise the current number must be SMS-verified first under the
                // "changePhone" mode.
                if (userInfo.value.phone.xTextEmpty) {
                    xnRouteGo(xn_graph.dest.phoneChangeFill, PhoneChangeFillInvoke(null))
                } else {
                    xnRouteGo(
                        xn_graph.dest.passwordChangeSmsVerify,
                        PasswordChangeSmsInvoke(
                            "changePhone",
                            userInfo.value.phone
                        )
                    )
                }
            }
            // Password change always starts with SMS verification against the current phone, using
            // the "changePassword" mode.
            SettingsItemView(title = "修改密码", hasDivider = false, rightContentView = {}) {
                xnRouteGo(
                    xn_graph.dest.passwordChangeSmsVerify,
                    PasswordChangeSmsInvoke("changePassword", userInfo.value.phone)
                )
            }
        }

        25.vSpacer()

        /** 登出*/
        btnMain(
            text = "退出登录",
            height = 46,
            fontWeight = FontWeight.SemiBold,
            textColor = Color.White,
            bgColor = R.color.primary.xComposeColorValue(),
            radius = 26f,
            modifier = {
                it
                    .fillMaxWidth()
                    .padding(horizontal = 20.hsp)
            },
        ) {
            appViewModel.logout()
        }

        // Weight 1 takes the remaining height of the layout, pinning the delete-account text near
        // the bottom above the final spacer.
        Spacer(modifier = mdf.weight(1f))

        /** 删除账户*/
        MyBlackText(
            text = "删除账户",
            maxLines = 4,
            fontWeight = FontWeight.SemiBold,
            modifier = mdf
                .xNoRippleClickable {
                    // Both flags are remembered inside the alert content, so each opening of the
                    // alert starts with fresh false values.
                    context.showToolTipAlert { dismiss ->
                        val apiFinish = remember { mutableStateOf(false) }
                        val isSuccess = remember { mutableStateOf(false) }
                        // The second argument centers the alert view, and the third is the action
                        // it runs, which must return whether deletion succeeded.
                        AlertAccountDeleteView(dismiss,{
                            it.align(Alignment.Center)
                        }, block@{
                            // The first callback only marks the call finished. The second also
                            // marks success and sends navigation home.
                            vm.deleteAccount({
                                apiFinish.value = true
                            }, {
                                apiFinish.value = true
                                isSuccess.value = true
                                send(NaviState.home)
                            })
                            // The return value is `isSuccess` as read after `waitForFunction`
                            // returns, so it is true only if the success callback has run by then.
                            waitForFunction({ apiFinish.value }, 50, 1200)
                            return@block isSuccess.value
                        })
                    }
                },
            alpha = .6f,
        )
        53.vSpacer()
    }
}

@Preview
@Composable
fun UserInfoScreenPreview() {
    // The preview renders an empty `DefaultFrame` and does not compose `UserInfoScreen`.
    DefaultFrame {
    }
}
