/*
 * Shows a rounded white account-deletion confirmation dialog, plus a composable that renders it
 * with default callbacks inside HomeLayout. The top-right close button and the "放弃删除" (cancel
 * deletion) button call dismissBloc directly. The "删除" (delete) button instead runs the suspending
 * onConfirm in a coroutine and closes the dialog only when onConfirm returns true.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose
import com.leaf.game.edh.view.xPrimary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The background is applied after onModifier's result, so anything the caller adds, such as
 * padding, sits outside the white rounded shape. The default onConfirm returns false, so with
 * defaults the delete button never closes the dialog.
 */
@Composable
fun AlertAccountDeleteView(
    dismissBloc: () -> Unit = {},
    onModifier: (Modifier) -> Modifier = { it },
    onConfirm: suspend () -> Boolean = { false }
) = VStack(
    modifier = onModifier(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 40.hsp)
    ).background(color = AppStyle.white, shape = RoundedCornerShape(28.hsp)),
    content = {
        18.vSpacer()
        HStack {
            // The weighted spacer takes all spare width, pushing the close button to the right
            // edge with a 16-unit gap.
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose { dismissBloc() }
            16.hSpacer()
        }
        MyResourceImage(
            resId = R.mipmap.ic_account_del_cry,
            onModifier = { mdf.size(115.hsp).graphicsLayer { translationY = -(11.vsp.toPx()) } })
        23.vSpacer()
        MyBlackText(
            text = "账户删除后，所有信息将彻底删除。",
            size = 15,
            fontWeight = FontWeight.SemiBold
        )
        20.vSpacer()
        btnMain(text = "放弃删除",
            textSize = 15,
            textWeight = FontWeight.SemiBold,
            height = 45,
            onModifier = {
                it
                    .padding(horizontal = 50.hsp)
                    .xPrimary()
                    .fillMaxWidth()
            },
            onClick = { dismissBloc() })
        10.vSpacer()
        btnMain(
            text = "删除",
            textSize = 15,
            textWeight = FontWeight.SemiBold,
            height = 45,
            textColor = "#FF434A50".xComposeColor,
            bgColor = Color.Transparent,
            radius = 12f,
            onModifier = {
                it
                    .padding(horizontal = 50.hsp)
                    .fillMaxWidth()
            },
            onClick = {
                // Dismiss on the main thread only when the confirm callback reports success
                GlobalScope.launch {
                    // onConfirm runs in GlobalScope, which is not cancelled when the dialog leaves
                    // composition, so the deletion work keeps going after the dialog goes away. A
                    // false result leaves the dialog open with no other feedback.
                    if (onConfirm()) withContext(Dispatchers.Main) {
                        dismissBloc()
                    }
                }
            })
        27.vSpacer()
    })

/**
 * Uses all default callbacks, so here the delete button never dismisses anything.
 */
@Composable
fun AlertAccountDeleteViewPreview() =
    HomeLayout { AlertAccountDeleteView() }
