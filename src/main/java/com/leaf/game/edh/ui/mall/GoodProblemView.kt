/*
 * Shows a product's frequently-asked-questions card. It turns the bean's question entries into
 * UIChooseItem rows once, then draws a header with an icon and title above an accordion list. Each
 * row is drawn by GoodProblemItemView and reports taps back through onClick. The parent then
 * rebuilds the whole list so that at most one answer is expanded.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillList
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.MyLineH

/**
 *  Describe : 常见问题
 */

// 常见问题
@Composable
fun GoodProblemView(
    bean: GoodDetailBean = GoodDetailBean(),
) {

    // A null question list is treated as empty, which skips the list section below and leaves only
    // the header.
    val question = bean.question ?: emptyList()

    Column(
        modifier = mdf.goodDetailCard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 头标题 || 图片
        19.vSpacer()
        Row(
            modifier = mdf.padding(start = 17.hsp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyResourceImage(
                resId = R.mipmap.ic_problem_good,
                mdf = { mdf.size(20.hsp) }
            )
            8.hSpacer()
            MyBlackText(
                "常见问题",
                fontSize = 16,
                fontWeight = FontWeight.SemiBold
            )
        }

        // The remember call has no key, so this state is built from the first bean seen and is not
        // rebuilt if a different bean arrives later.
        var problemList by remember {
            mutableStateOf(question.map {
                UIChooseItem(title = it.title.sText, content = it.content)
            })
        }

        // 问题列表
        if (problemList.isNotEmpty()) {
            // Every row except the last gets a divider: with three items lastIndex is 2, so
            // indices 0 and 1 get one and index 2 does not.
            MyStillList(
                list = problemList,
                itemContent = { curItem, curIndex ->
                    GoodProblemItemView(
                        curItem, curIndex < problemList.lastIndex,
                        onClick = {
                            // only the clicked item toggles, all others collapse
                            problemList = problemList.map { chooseItem ->
                                chooseItem.copy(
                                    isSelected = !chooseItem.isSelected && problemList.indexOf(chooseItem) == curIndex
                                )
                            }
                        }
                    )
                }
            )
        }

        17.vSpacer()
    }

}

/**
 * Draws one question row whose dropdown icon and answer text follow item.isSelected. Tapping
 * anywhere in the column, including the expanded answer, calls onClick without a ripple.
 */
@Composable
fun GoodProblemItemView(
    item: UIChooseItem = UIChooseItem("hahaha"),
    hasDivider: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The click is on the whole column rather than the menu row, so the answer text area also
    // collapses the item when tapped.
    Column(
        modifier = mdf.xNoRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        menuItem(
            title = item.title,
            textColor = AppStyle.gray6Text,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14,
            height = 46,
            hasDivider = false,
            // The row passes taps through to the column around it.
            clickable = false,
            paddingEnd = 5,
            rightContent = {
                MyResourceImage(
                    resId = if(item.isSelected) R.mipmap.ic_dropdown_reverse else R.mipmap.ic_dropdown_area,
                    mdf = { mdf.size(10.hsp) }
                )
            }
        )

        // The answer is laid out only while selected, so a collapsed row adds no height beyond its
        // 46-high title.
        if (item.isSelected) {
            MyCustomText(
                text = item.content,
                fontColor = "#FF747588".xComposeColor,
                mdf = mdf.padding(horizontal = 25.hsp)
            )
        }


        // The divider sits between 5-unit spacers, so a closing gap is added only when a divider
        // follows.
        if (hasDivider) {
            5.vSpacer()
            MyLineH(20, color = AppStyle.black.copy(alpha = 0.1f))
            5.vSpacer()
        }

    }
}

/**
 * Preview of the card built from a default GoodDetailBean, placed inside HomeLayout.
 */
@Preview("问题")
@Composable
fun GoodProblemViewPreview() {
    HomeLayout {
        GoodProblemView()
    }
}
