/*
 * Composes one report card inside a lazy list item. The padded white card holds the member header,
 * a grey clickable box with the comment and date rows, and a row of actions. The card keeps
 * MutableState references to member, kitNo, data and date, so each sub-composable reads the same
 * shared state rather than a copy. Tapping the grey box builds ShowEvaluationAlert from the
 * context and the data state and invokes it with 0. Only the action row receives the view model;
 * the other parts read only the state holders.
 */
package com.leaf.game.edh.ui.report

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.leaf.composelib.ext.MPadding
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.sample.MemberHeadItem
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ZStack
import androidx.compose.foundation.layout.Column

//*****************************
//单张报告内容
//*****************************
internal class ReportDetailItemContent(
    private val member: MutableState<MemberListBean>,
    private val kitNo: MutableState<String>,
    private val context: Context,
    private val data: MutableState<ReportDetailBean>,
    private val date: MutableState<String>,
    private val viewModel: ReportDetailVm,
) {
    /**
     * Call it from a lazy items block. Each sub-composable reads the held states, so a change to
     * one of them updates the matching part of the card.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        MPadding(20) {
            Column(
                modifier = mdf
                    .fillMaxWidth()
                    .xWhiteCard()
                    .padding(horizontal = 15.hsp)
                    .padding(
                        top = 20.vsp,
                        bottom = 18.vsp
                    )
            ) {
                //用户信息
                HStack {
                    // weight(1f) gives the header all the width left in the row. MemberHeadItem is
                    // built from the shared member and kitNo states and then invoked with this
                    // ZStack's scope.
                    ZStack(mdf.weight(1f)) { MemberHeadItem(member, kitNo)(this) }
                }
                //17间隔
                17.vSpacer()
                //内容
                Column(
                    modifier = mdf
                        .fillMaxWidth()
                        .background(
                            "#FFF6F6F6".xComposeColor,
                            AppStyle.roundR16
                        )
                        .padding(horizontal = 20.hsp)
                        .padding(
                            top = 16.vsp,
                            bottom = 10.vsp
                        )
                        .xNoRippleClickable {
                            // A new alert object is created on every tap, so it always reads the
                            // current value of data.
                            ShowEvaluationAlert(context, data)(0)
                        }
                ) {
                    // The comment's laid-out line count, starting at 0. It is remembered inside this
                    // lazy item, so it goes back to 0 when the item leaves composition.
                    val pageIndex = remember {
                        mutableIntStateOf(0)
                    }
                    ZStack {
                        // CommentBox gets pageIndex as well as data, so the count it updates
                        // survives recompositions of the box but not removal of the item. run
                        // makes CommentBox the receiver so that its Content() is called.
                        CommentBox(pageIndex, data).run { Content() }
                    }
                    8.vSpacer()
                    HStack(
                        modifier = mdf
                            .fillMaxWidth(),
                        spaceBetween = true
                    ) {
                        // DateRow reads date and data and lays out inside a full-width row with
                        // spaceBetween set.
                        DateRow(date, data, context).run { Content() }
                    }
                }
                //content end
                //action buttons
                14.vSpacer()
                // The actions sit outside the clickable grey box, so tapping them never reaches
                // ShowEvaluationAlert.
                HStack(
                    modifier = mdf.fillMaxWidth()
                ) {
                    // Only this row is passed viewModel together with data.
                    ReportDetailRowContent(data, viewModel)
                }
            } //card end
        } //end
    }
}
