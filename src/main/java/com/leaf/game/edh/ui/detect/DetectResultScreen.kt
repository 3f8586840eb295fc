/*
 * Builds the detect-result page from a view model's observable state: a result summary, an
 * optional video card and an optional grid of recommended goods. When an invoke argument is given,
 * the block passed to XLaunchInit copies its status, id and reportId into the view model and then
 * calls readItem. The LazyColumn then shows only the parts whose data is present.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.MyPlayerCardView
import com.leaf.game.edh.view.VisibleStack
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import androidx.compose.ui.tooling.preview.Preview

/**
 * 检测结果页面
 */
@Composable
fun DetectResultScreen(
    invoke: DetectResultInvoke? = null,
) {
    // 无上下文时（如预览）直接创建 ViewModel
    val vm: DetectResultVm = if (ComposeLibApp.context.get() == null) {
        // With no app context, as in a preview, the view model is created by reflection, which
        // needs a public no-argument constructor.
        DetectResultVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // remember keeps the view model's state holder, and reading through `by` makes later value
    // changes recompose this screen.
    val status by remember { vm.status }
    val reportContentItem by remember { vm.reportContentItem }
    val video by remember { vm.video }
    val goodList by remember { vm.goodList }

    //初始化
    XLaunchInit {
        invoke?.let {
            // The status string is matched against the enum constant names; null or an unknown
            // name, such as one differing only in case, falls back to NotCheck.
            vm.status.value = OrgCheckStatusEn.values().firstOrNull { it.name == invoke.status } ?: OrgCheckStatusEn.NotCheck
            vm.id = invoke.id
            vm.reportId = invoke.reportId
            // id and reportId are assigned before readItem is called.
            vm.readItem()
        }
    }

    HomeLayout(title = reportContentItem.title.sText) {
        LazyColumn {
            item {
                Spacer12Hor()
            }

            item {
                DetectResultOneView(status, reportContentItem)
            }

            item {
                Spacer8Hor()
            }

            item {
                // A null video yields a null path, so the card is shown only when xTextEmpty
                // reports the path as non-empty.
                VisibleStack(video?.videoPath.xTextEmpty.not(), onModifier = { padding(horizontal = 20.hsp) }) {
                    video?.let {
                        MyPlayerCardView(it)
                    }
                }
            }

            item {
                VisibleStack(goodList.isEmpty().not()) {
                    Spacer8Hor()
                    MyCustomText(
                        text = "以下是跟题目相关的推荐",
                        modifier = mdf.padding(horizontal = 24.hsp),
                        size = 12,
                        color = AppStyle.gray99Text
                    )
                    Spacer8Hor()
                }
            }

            item {
                // Checks the same goodList condition as the header above, so the grid and its
                // header appear together.
                if (goodList.isEmpty().not()) {
                    MyStillGridFor(
                        goodList,
                        span = 2,
                        itemPadding = 11.0,
                        onModifier = { mdf.fillMaxWidth().padding(horizontal = 20.hsp) },
                        itemContent = DetectResultScreenSingletons.lambda_5
                    )
                }
            }
        }

    }
}

@Preview
@Composable
fun DetectResultScreenPreview() {
    // No invoke is passed, so the init block does nothing and the view model keeps its initial
    // values.
    DetectResultScreen()
}
