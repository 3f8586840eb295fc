/*
 * Shows a booking-success screen built from one `SamplingPointBookInfo` held in Compose state. On
 * launch the info comes either straight from `invoke.data` or is fetched by `invoke.dataId`
 * through the view model, and the view model also loads clinic data for it. The screen renders the
 * result in a `LazyColumn`: `BookSucceedListContent` emits the main items and a fixed note is
 * appended at the end. `BookDetailView` is a stateless card that reads every field from the info
 * it is given. Pressing back closes the activity's whole task.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.contextActivity
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xCopyText
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.ext.roundCard
import com.leaf.game.edh.other.BackHandler
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.xInputBorder

/**
 * With a null `invoke`, neither launch branch runs, so the screen shows a default
 * `SamplingPointBookInfo()`; the preview relies on this.
 */
@Composable
fun BookSucceedScreen(invoke: BookSucceedInvoke? = null) {
    // The info is replaced as a whole by assigning `data.value`, never mutated in place, so
    // composables reading `data.value` recompose when it changes.
    val data = remember { mutableStateOf(SamplingPointBookInfo()) }
    // Without an app context (e.g. in previews) the view model is created directly
    val vm: BookSucceedVm =
        if (ComposeLibApp.context.get() == null) BookSucceedVm::class.java.newInstance()
        else viewModel<BookSucceedVm>()
    val ctx = LocalContext.current
    // `remember` captures the `vm.dateList` reference read at first composition and keeps that
    // same reference on later recompositions.
    val dList = remember { vm.dateList }

    // `finishAffinity` finishes this activity and those below it in the same task. When
    // `contextActivity` is null the safe call does nothing.
    BackHandler {
        contextActivity?.finishAffinity()
    }

    // If `invoke` carries both `data` and `dataId`, both branches run in order: the passed data is
    // shown first and then the loader path runs.
    XLaunchInit {
        invoke?.data?.let {
            data.value = it
            // The clinic id is read after `data.value` is assigned, so it comes from the new info;
            // a missing clinic passes null.
            vm.readSamplingPointDetail(data.value.clinic?.id)
        }
        invoke?.dataId?.let {
            // Stores the loaded booking, then loads its clinic's dates for the time change.
            vm.readBookSDetail(it, BookSucceedDetailLoader(vm, data))
        }
    }

    // The bitmap is decoded from a resource and handed to the list content for drawing.
    val bitmap = ImageBitmap.imageResource(R.mipmap.bg_sampling_check_code)

    HomeLayout {
        LazyColumn {
            // The code card, the booking details and the change/cancel buttons.
            BookSucceedListContent(vm, data, bitmap, ctx, dList)(this)
            // This item is added after `BookSucceedListContent` has emitted its items, so the note
            // always sits last in the list.
            item {
                14.vSpacer()
                MyBlackText(
                    "具体时间以诊所安排为准哟~",
                    12,
                    modifier = mdf
                        .padding(horizontal = 35.hsp)
                        .background("#FFFDF7EE".xComposeColor, RoundedCornerShape(13.hsp))
                        .fillMaxWidth()
                        .height(53.vsp)
                        .padding(horizontal = 29.hsp),
                )
            }
        }
    }
}

/**
 * The card is built top to bottom: a header with a badge and the message, the address with a copy
 * action, the member and kit rows, a tutorial entry, a tips strip, and then contact rows. Nullable
 * fields such as `clinic?.address` go to the text views unchanged.
 */
@Composable
fun BookDetailView(data: SamplingPointBookInfo) {
    Column(
        mdf.roundCard(20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        27.vSpacer()
        HStack {

            30.hSpacer()

            // A 57-unit circle with a 2-unit orange border. `clip` comes before `background` so
            // the fill stays inside the circle, and the 21-unit icon is centred in it.
            Box(
                mdf
                    .size(57.hsp)
                    .clip(CircleShape)
                    .background("#FFFDF7EE".xComposeColor)
                    .border(2.hsp, "#FFEC5F2E".xComposeColor, CircleShape),
                Alignment.TopStart
            ) {
                MyResourceImage(R.mipmap.ic_book_checked) {
                    mdf
                        .align(Alignment.Center)
                        .size(21.hsp)
                }
            }

            24.hSpacer()

            Column(
                mdf
                    .padding(end = 38.hsp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MyBlackText(
                    "\u9884\u7ea6\u6210\u529f",
                    18,
                    maxLines = 4,
                    textWeight = FontWeight.SemiBold,
                )
                6.vSpacer()
                // The message is dimmed to 70% alpha under the title and wraps to at most four
                // lines, matching the title's limit.
                MyBlackText(
                    data.message,
                    13,
                    alpha = 0.7f,
                    maxLines = 4,
                )
            }
        }

        37.vSpacer()

        // 地址
        Row(
            mdf
                .padding(35.hsp, 19.vsp),
            Arrangement.Start, Alignment.Top
        ) {
            MyResourceImage(R.mipmap.ic_addr_p1) {
                mdf
                    .size(14.hsp, 17.vsp)
            }

            18.hSpacer()

            // `weight(1f)` gives the address all the width left in the row, so the copy icon stays
            // at the right edge however long the address is.
            MyBlackText(
                data.clinic?.address,
                12,
                maxLines = 4,
                textWeight = FontWeight.SemiBold,
                modifier = mdf.weight(1f),
            )

            13.hSpacer()

            MyResourceImage(R.mipmap.ic_copy_s1) {
                mdf
                    .padding(top = 6.vsp)
                    .size(18.hsp)
                    .xNoRippleClickable {
                        // A missing clinic or address copies an empty string instead of passing
                        // null.
                        contextActivity?.xCopyText(data.clinic?.address ?: "")
                    }
            }
        }
        3.vSpacer()

        // The right side shows the member's picture with a radius of 10, followed by the relation.
        // `showLine = true` draws a divider only under this row, separating it from the kit row.
        menuItem(
            "\u5957\u9910\u4f7f\u7528\u8005",
            titleColor = AppStyle.colorBookIemTitle,
            titleWeight = FontWeight.SemiBold,
            height = 46,
            showLine = true,
            rightContent = {
                MyGlideImage(data.member?.headPic, radius = 10) { this }
                8.hSpacer()
                MyBlackText(data.member?.relation, maxLines = 1, alpha = 0.8f)
            },
        )

        menuItem(
            "\u5957\u4ef6\u76d2\u7f16\u53f7",
            titleColor = AppStyle.colorBookIemTitle,
            titleWeight = FontWeight.SemiBold,
            height = 46,
            showLine = false,
            rightContent = {
                MyBlackText(data.kitNo, maxLines = 1, alpha = 0.8f)
            },
        )

        15.vSpacer()

        // The tutorial row sits inside a light grey input-style border, inset 25 on each side, and
        // its click goes to `BookDetailViewTutorialAction`.
        Box(
            mdf
                .padding(horizontal = 25.hsp)
                .xInputBorder("#FFF6F6F6".xComposeColor),
            Alignment.TopStart,
        ) {
            menuItem(
                "\u5feb\u901f\u4e86\u89e3\u5957\u4ef6\u5982\u4f55\u4f7f\u7528",
                titleColor = "#FFEC5F2E".xComposeColor,
                titleWeight = FontWeight.SemiBold,
                leadIcon = R.mipmap.ic_play_known,
                paddingStart = 20,
                height = 46,
                iconSize = 15,
                showLine = false,
                onclick = BookDetailViewTutorialAction,
            )
        }

        11.vSpacer()

        // The tips strip uses the primary button colours at 10% alpha as a gradient background,
        // with the hint icon on the left and the title and `data.tips` stacked to its right.
        HStack(
            mdf
                .padding(horizontal = 30.hsp)
                .xGradientBackground(
                    AppStyle.buttonPrimaryColors.map { it.copy(alpha = 0.1f) },
                    257f
                )
                .height(79.vsp)
                .fillMaxWidth()
        ) {
            MyResourceImage(R.mipmap.ic_star_man_hint) {
                this
                    .size(46.hsp)
            }

            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MyCustomText(
                    "\u6e29\u99a8\u63d0\u793a",
                    textColor = "#FFDD7B44".xComposeColor,
                    textWeight = FontWeight.SemiBold,
                )

                4.vSpacer()

                MyCustomText(
                    data.tips,
                    13,
                    textColor = "#FFDD7B44".xComposeColor,
                )
            }

        }

        17.vSpacer()

        // `spaceBetween = true` pushes the label to the left edge and the clinic's linkman to the
        // right edge of the row.
        HStack(
            mdf
                .padding(horizontal = 30.hsp)
                .fillMaxWidth(),
            spaceBetween = true,
        ) {
            MyBlackText("\u533b\u751f", 12, 4)
            MyBlackText(data.clinic?.linkman, 12, 4)
        }

        9.vSpacer()

        // Same layout as the row above, with the clinic phone number on the right.
        HStack(
            mdf
                .padding(horizontal = 30.hsp)
                .fillMaxWidth(),
            spaceBetween = true,
        ) {
            MyBlackText("\u8054\u7cfb\u7535\u8bdd", 12, 4)
            MyBlackText(data.clinic?.phone, 12, 4)
        }
        26.vSpacer()
    }
}

/**
 * The preview passes no `invoke`, so it renders the default info. With no app context the view
 * model comes from `newInstance` rather than `viewModel()`.
 */
@Composable
@Preview
fun BookSucceedScreenPreview() {
    BookSucceedScreen()
}
