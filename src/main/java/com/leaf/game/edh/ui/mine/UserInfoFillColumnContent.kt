/*
 * Builds the body of the user info form, from top to bottom: a row with the avatar and a relation
 * dropdown, a hint line, rows for name, age and sex, height and weight rulers, and an introduction
 * input. The constructor holds MutableState objects that the caller owns. Each child reads the
 * same data, relation and sex states, so they recompose when those states change. The view model
 * is handed to every child and action, and the selected relation's url is copied into its
 * avatarCurrent. invoke needs the caller's ColumnScope, so it must be called inside a Column.
 */
package com.leaf.game.edh.ui.mine

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.view.BtnDropDownChooserView
import com.leaf.game.edh.view.MyAvatarPrimary
import com.leaf.game.edh.view.ZStack

/**
 * Holds no state of its own. Every value it renders is read from the MutableState fields during
 * composition, so any write to them shows up on the next recomposition.
 */
internal class UserInfoFillColumnContent(
    private val mViewModel: UserInfoFillVm,
    private val fillInvoke: UserInfoFillInvoke?,
    private val relationChooseList: MutableState<List<UIChooseItem>>,
    private val avatar: MutableState<String?>,
    private val mContext: Context,
    private val data: MutableState<MemberDetailBean>,
    private val sexChooseList: MutableState<List<UIChooseItem>>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // In the top row the avatar sits at the start, and the weighted spacer pushes the relation
        // dropdown to the far end.
        Row(
            mdf.padding(
                start = 28.hsp,
                end = 25.hsp,
                top = 0.dp,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            run {
                // The selected relation decides the current avatar
                val avatarItem = relationChooseList.value.find { it.isSelected }
                // Runs only when the selected relation's url changes, so avatarCurrent follows a
                // new relation choice, and it becomes null when nothing is selected.
                LaunchedEffect(avatarItem?.url) {
                    mViewModel.avatarCurrent.value = avatarItem?.url
                }
                // When there is no avatar url the image gets an empty string, and defIcon falls
                // back to the selected relation's iconH, or to 0 when no relation is selected.
                MyAvatarPrimary(
                    avatar.value ?: "",
                    size = 60,
                    radius = 15,
                    defIcon = avatarItem?.iconH ?: 0,
                    onIconBitMapUpdate = IconBitmapAction(mViewModel),
                    onClick = AvatarSheetAction(mContext, mViewModel)
                )
                // Weight 1f takes all free width in the Row, so the dropdown stays at the end
                // whatever the avatar's size.
                Spacer(mdf.weight(1f))
                // Shows the selected relation's title, or null when none is selected.
                // RelationChooseAction gets the same list state the avatar reads. The dropdown is
                // clickable only when fillInvoke's type equals memberAdd's value 1. For
                // memberDocument's 2, or for a null fillInvoke where null == 1 is false, it is
                // fixed.
                BtnDropDownChooserView(
                    relationChooseList.value,
                    relationChooseList.value.find { it.isSelected }?.title,
                    w = 76,
                    hasBorder = false,
                    onValueChange = RelationChooseAction(
                        mViewModel,
                        relationChooseList
                    ),
                    isClickable = fillInvoke?.type == UserInfoFillType.memberAdd.value,
                )
            }
        }
        // A faint hint line at size 13 and alpha 0.4, using the same start and end insets as the
        // top row.
        MyBlackText(
            "您可以匿名填写，但如果您留下真实姓名，将有助于您打印检测报告线下问诊就医",
            13,
            alpha = 0.4f,
            modifier = mdf.padding(
                start = 28.hsp,
                top = 21.vsp,
                end = 25.hsp
            )
        )
        42.vSpacer()
        // The name, age and sex rows share one style. NameFieldContent and AgeFieldContent are
        // built as new objects each time rightContent composes, and are invoked at once with the
        // shared data state and view model.
        menuItem(title = "用户名",
            bgColor = Color.White,
            titleColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15,
            height = 56,
            rightContent = { NameFieldContent(data, mViewModel)() },
            horizontalPadding = 30,
            showDivider = true,
            dividerColor = AppStyle.colorMenuDivider)
        menuItem(title = "年龄",
            bgColor = Color.White,
            titleColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15,
            height = 56,
            rightContent = { AgeFieldContent(data, mViewModel)() },
            horizontalPadding = 30,
            showDivider = true,
            dividerColor = AppStyle.colorMenuDivider)
        menuItem(title = "性别",
            bgColor = Color.White,
            titleColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15,
            height = 56,
            rightContent = { UserInfoSexChooser(sexChooseList, mViewModel) },
            horizontalPadding = 30,
            showDivider = true,
            dividerColor = AppStyle.colorMenuDivider)
        24.vSpacer()
        // The height and weight rulers get the same data state and view model as the rows above,
        // each wrapped in MPadding with w = 30.
        MPadding(w = 30) {
            HeightRuler(data, mViewModel)
        }
        MPadding(
            w = 30
        ) { WeightRuler(data, mViewModel) }
        30.vSpacer()
        // A grey rounded box around the introduction input. It has outer side padding of 15, and
        // heightIn sets only a minimum of 73, so the box can grow taller with its content. The
        // inner padding is applied after the background, so it insets the text within the grey
        // area.
        ZStack(
            mdf
                .padding(15.hsp, 0.dp)
                .background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                .heightIn(73.vsp)
                .padding(
                    start = 15.hsp,
                    end = 10.hsp,
                    top = 7.vsp,
                    bottom = 8.vsp
                )
        ) {
            IntroduceInput(data, mViewModel)
        }

        20.vSpacer()
    }
}
