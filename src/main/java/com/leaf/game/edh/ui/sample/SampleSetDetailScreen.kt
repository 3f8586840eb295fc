/*
 * Renders a detail screen for a sample kit: a header row with a member picture, relation text and
 * kit number, then a card holding a three-step vertical timeline. SampleSetDetailScreen gets its
 * view model, copies the id from invoke, starts readDetail through XLaunchInit, and reads the
 * kitNo and member state that the view model holds. A tap on the first timeline row's button
 * travels up through onViewTransDetail to the screen, which calls readExpressInfo and shows the
 * result in a bottom alert. Each timeline row draws its own dot and line segments behind its
 * content, and adjacent rows join into one line.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.MPadding
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.other.trans.AlertOrderTransView
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xInputBorder
import org.joda.time.LocalDate

@Composable
fun SampleSetDetailScreen(invoke: SampleSetDetailInvoke? = null) {
    // Falls back to a plain instance when no app context is set
    val vm: SampleSendBackDetailVm = if (ComposeLibApp.context.get() == null) SampleSendBackDetailVm::class.java.newInstance()
    else viewModel()
    // The id is assigned again on every recomposition; when invoke is null, the view model keeps
    // whatever id it already had.
    invoke?.also { vm.id = it.id }
    val context = LocalContext.current
    // remember captures the holder returned on first composition, and the header reads .value from
    // it, so later updates appear only if the view model keeps that same holder.
    val kitNo = remember { vm.kitNo }
    val member = remember { vm.member }

    XLaunchInit {
        vm.readDetail()
    }

    HomeLayout(title = "套件状态") {
        LazyColumn {
            item {
                // The primary button colors at 10% alpha become the header's gradient background.
                val bgColor = AppStyle.buttonPrimaryColors.map { it.copy(alpha = 0.1f) }
                val h = 56.vsp
                HStack(
                    mdf
                        .fillMaxWidth()
                        .padding(top = 10.vsp, start = 20.hsp, end = 20.hsp)
                        .height(h)
                        .xGradientBackground(bgColor, 257f)
                        .padding(horizontal = 20.hsp)
                ) {
                    MyGlideImage(
                        member.value.headPic,
                        contentScale = ContentScale.Crop,
                        radius = 10
                    ) { mdf.size(32.hsp) }
                    12.hSpacer()
                    MyBlackText(member.value.relation, maxLines = 4, fontWeight = FontWeight.SemiBold, alpha = 0.8f)
                    Spacer(mdf.weight(1f))
                    MyBlackText(kitNo.value, 18, maxLines = 4, fontWeight = FontWeight.SemiBold, alpha = 0.6f)
                }
            }

            item { }

            item {
                // The callback chain has two nested parameters: readExpressInfo hands back
                // expressInfo, and the alert builder's own parameter is passed as dismissBloc so
                // the alert view can close itself.
                SampleSetDetailCardView(onViewTransDetail = {
                    vm.readExpressInfo { expressInfo ->
                        context.showBottomComposeAlert {
                            AlertOrderTransView(express = expressInfo, dismissBloc = it)
                        }
                    }
                })
            }

            item { }
        }
    }
}

@Composable
fun SampleSetDetailScreenPreview() {
    SampleSetDetailScreen()
}


@Composable
fun SampleSetDetailCardView(
    onViewTransDetail: () -> Unit = {},
) {
    // The time text starts empty and is filled once, after first composition, with the current
    // date and time formatted as year-month-day and 24-hour hours:minutes:seconds.
    val value = remember { mutableStateOf("") }
    LaunchedEffect(key1 = Unit) {
        value.value = LocalDate.now().toDateTimeAtCurrentTime().toString("yyyy-MM-dd HH:mm:ss")
    }
    VStack(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 20.hsp)
            .xWhiteCard()
    ) {
        26.vSpacer()
        HStack {

        }
        19.vSpacer()
        MyLineH(20)
        20.vSpacer()

        val list = listOf(
            UIChooseItem("样本回寄中"),
            UIChooseItem("样本检测中"),
            UIChooseItem("解读报告生成"),
        )
        // With three items, isLast is true only for index 2, which stops the bottom segment below
        // the final dot.
        MyStillList(list) { item, index ->
            SampleSetTransItemView(index, item.title, value.value,
                isLast = index == list.lastIndex,
                onViewTransDetail = onViewTransDetail
            )
        }

        3.vSpacer()
        MyLineH(20)
        20.vSpacer()
        MPadding(20) {

        }

        Spacer(mdf.heightIn(50.vsp))
    }
}

@Composable
fun SampleSetTransItemView(
    index: Int,
    title: String = "样本回寄中",
    time: String? = null,
    isLast: Boolean = false,
    isHighlighted: Boolean = true,
    onViewTransDetail: () -> Unit = {},
) {
    val isToday = index == 0
    // isHighlighted defaults to true and the card never passes it, so every row here is drawn in
    // the primary color; grey appears only when a caller passes false for a row other than index
    // 0.
    val lineColor = when {
        isToday || isHighlighted  -> AppStyle.primaryColor
        else -> "#FFD6D7E1".xComposeColor
    }

    // The flag is remembered from the first composition, so the button stays tied to whichever
    // index this slot first had.
    val lastIndexToday = remember { mutableStateOf(isToday) }
    val alpha = if (isToday) 1f else 0.8f

    Row(mdf.drawBehind {
        // The dot is centred 25.hsp from the left and 7.vsp from the top with radius 4.hsp. The
        // top segment runs from the row's top edge to the dot centre and is drawn for every row
        // except index 0; index 1 always uses the primary color there. The bottom segment runs
        // from just below the dot to the row's full height, meeting the next row's top segment.
        val leftPadding = 25.hsp.toPx()
        val topPadding = 7.vsp.toPx()
        val rad = 4.hsp.toPx()

        //顶部线段
        if (index > 0) drawLine(
            if (index == 1) AppStyle.primaryColor else lineColor,
            Offset(leftPadding, 0f),
            Offset(leftPadding, topPadding),
            1.hsp.toPx()
        )

        //当前点
        drawCircle(lineColor, radius = rad,
            center = Offset(leftPadding, topPadding))
        //底部线段
        if (!isLast) drawLine(lineColor,
            Offset(leftPadding, topPadding.plus(rad)),
            Offset(leftPadding, size.height),
            1.hsp.toPx())
    }) {
        // This 45.hsp gap keeps the text clear of the dot, whose right edge sits at 29.hsp.
        45.hSpacer()
        Column() {
            MyBlackText(title, maxLines = 4, fontWeight = FontWeight.SemiBold, alpha = alpha)
            // Only row 0 shows the time, which may still be null or empty on the first frame.
            if (isToday) MyBlackText(time, maxLines = 4, fontWeight = FontWeight.SemiBold, alpha = 0.3f)

            20.vSpacer()

            if (lastIndexToday.value) {
                TransSeeDetailButtonView { onViewTransDetail() }
                20.vSpacer()
            }
        }
    }


}

@Composable
fun TransSeeDetailButtonView(onClick: () -> Unit = {}) {
    // This is a fixed 125 by 25 box with a faint border and rounded corners; taps call onClick
    // without a ripple.
    HStack(
        mdf
            .width(125.hsp)
            .height(25.vsp)
            .xInputBorder(color = "#FF434A50".xComposeColor.copy(alpha = 0.1f),
                thick = 0.25, radius = 12.5.hsp)
            .xNoRippleClickable { onClick() },
        content = setDetailLambda5,
    )
}
