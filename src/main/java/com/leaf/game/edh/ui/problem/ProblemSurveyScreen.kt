/*
 * Runs a paged survey that shows one question per page and then submits the answers. Questions for
 * the current kit id are loaded into a view model. A step indicator and two buttons sit around a
 * pager, and the pager picks a view for each question from its type. The pager hands its scroll
 * function back through a state holder so the buttons can change pages. Page changes write the
 * view model's currentPage, which drives the step indicator, the button labels and the scroll
 * targets. Choice views keep a local copy of the options and write each toggled list back into the
 * question bean.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.DetectSurveyBean
import com.leaf.game.edh.data.detect.DetectSurveyType
import com.leaf.game.edh.data.detect.SurveyChoice
import com.leaf.game.edh.data.detect.hasAnswer
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyStepView
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

@Composable
fun ProblemSurveyScreen() {
    // Without an app context the view model is created directly instead of through a ViewModelStoreOwner
    val vm: ProblemSurveyVm = if (ComposeLibApp.context.get() == null) {
        ProblemSurveyVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // Collected as state so that a change of kit id recomposes the screen and restarts the effect
    // below.
    val curr = appViewModel.currentKitId.collectAsState().value
    // Keyed on the kit id, so getSurveyList runs on first composition and again whenever the id
    // changes; a running effect is cancelled when its key changes.
    LaunchedEffect(curr) {
        vm.getSurveyList(curr)
    }
    // The reference is taken once, so only changes inside that same object show up here; a new
    // object later assigned to vm.dataList would not be seen.
    val list = remember { vm.dataList }
    // This holds a no-op until the pager's onPagerFunInit hands over its scroll function. Button clicks
    // before that scroll nothing.
    val scrollTo = remember {
        mutableStateOf<(Int) -> Unit>({})
    }
    // Read on every recomposition; the pager's onPageChange writes it, so swiping and button
    // scrolls both update the labels and the guards below.
    val currentPage = vm.currentPage.collectAsState().value
    HomeLayout(title = "问卷调查") {
        12.vSpacer()
        MyStepView(list.size, currentPage, 28)
        37.vSpacer()
        VStack(
            mdf.padding(horizontal = 20.hsp).fillMaxWidth().weight(1f).xWhiteCard()
                .padding(horizontal = 20.hsp).padding(top = 29.vsp)
        ) {
            ZStack(mdf.weight(1f)) {
                if (list.isNotEmpty()) {
                    // The pager is only created once questions exist, so onPagerFunInit and page
                    // changes always refer to a non-empty list.
                    OhyPagerLayout(
                        list.size, onPagerFunInit = remember(scrollTo) {
                            { scroll ->
                                scrollTo.value = scroll
                            }
                        }, onPageChange = {
                            vm.currentPage.value = it
                        }) {
                        val bean = list[it]
                        // A type that getType maps to none of the three cases renders an empty
                        // page, but the next button still asks hasAnswer about that question.
                        when (DetectSurveyType.getType(bean.type)) {
                            DetectSurveyType.single -> ProblemSingleChoiceView(it, bean, onModifier = {
                                mdf.fillMaxSize()
                            })

                            // No onValueChange is passed, so the default in ProblemMultiChoiceView
                            // stores each toggled list in the bean's content inside the shared
                            // list.
                            DetectSurveyType.multi -> ProblemMultiChoiceView(it, bean) {
                                mdf.fillMaxSize()
                            }

                            DetectSurveyType.input -> ProblemSimpleInputView(it, bean, onModifier = {
                                mdf.fillMaxSize()
                            })

                            else -> {

                            }
                        }
                    }
                }
            }
            15.vSpacer()
            HStack(mdf.padding(horizontal = 28.hsp)) {
                btnMainOutline(
                    "上一题",
                    width = 104,
                    height = 42,
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    strokeColor = "#FF747588".xComposeColor.copy(alpha = 0.2f),
                    color = "#FF434A50".xComposeColor,
                    onClick = remember(currentPage, scrollTo) {
                        {
                            // Keeps the first page from scrolling to index -1; on page 0 the click
                            // does nothing.
                            if (currentPage > 0) {
                                scrollTo.value(currentPage - 1)
                            }
                        }
                    },
                )
                Spacer(mdf.weight(1f))
                // True only on the last page; for example, with 5 questions this is page 4. With
                // an empty list size - 1 is -1, so the label stays "下一题" while the pager is also
                // absent.
                val andSubmit = (currentPage == list.size - 1)
                val title = if (andSubmit) "提交" else "下一题"
                btnMain(
                    title,
                    width = 104,
                    height = 42,
                    fontSize = 16,
                    fontWeight = FontWeight.SemiBold,
                    border = BorderStroke(1.dp, "#FF747588".xComposeColor.copy(alpha = 0.2f)),
                    onModifier = {
                        it.xPrimary().fillMaxWidth()
                    }, onClick = {
                        if (list.isNotEmpty()) {
                            // Every page, the last included, is checked here before the click
                            // scrolls on or goes to submitSurvey.
                            list.getOrNull(currentPage)?.let {
                                // An unanswered question shows a toast and returns from the click,
                                // so neither the scroll nor the submit below runs.
                                val yes = it.hasAnswer()
                                if (!yes) {
                                    "这一题还没有完成".xToast()
                                    return@btnMain
                                }
                            }
                        }
                        if (currentPage < list.size - 1)
                            scrollTo.value(currentPage + 1)
                        if (andSubmit) {
                            // The lambda is the callback given to submitSurvey; it shows a toast
                            // and then navigates back to the sample send-back submit route.
                            vm.submitSurvey {
                                "提交成功".xToast()
                                send(NaviState.BackAndGo(xn_graph.dest.sampleSendBackSubmit.xnRoute))
                            }
                        }
                    })
            }
            32.vSpacer()
        }
        39.vSpacer()
    }
}

@Composable
fun ProblemMultiChoiceView(
    index: Int = 0,
    data: DetectSurveyBean = DetectSurveyBean(),
    onValueChange: (List<SurveyChoice>) -> Unit = {
        data.content = it
    }, onModifier: Modifier.() -> Modifier = { this },
) {
    // Has no key, so data.content is read only when this slot first composes, and later changes to
    // it from outside are not reflected; null content starts as an empty list.
    val itemList = remember {
        mutableStateOf(data.content ?: emptyList())
    }
    Column(modifier = mdf.onModifier(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = AppStyle.black4Text,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                // The index is zero-based, so page 0 shows "1. " before the title.
                append("${index + 1}. ${data.title.sText}")
            }
            withStyle(
                SpanStyle(
                    color = "#FFF48517".xComposeColor,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append("* ")
            }
            withStyle(
                SpanStyle(
                    color = "#FFF48517".xComposeColor,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold,
                    background = AppStyle.primaryColor.copy(alpha = 0.1f)
                )
            ) {
                append(" 多选 ")
            }
        })
        22.vSpacer()
        MyList(
            list = itemList.value,
            itemPadding = 10.0
        ) { it, index ->
            ProblemChoiceItemView(it.isSelected, it.text.sText) {
                // The clicked option is found by text, so options sharing the same text all flip
                // together. Each one is set to the negation of the clicked item's isSelected: an
                // unselected "A" becomes selected and the other options are kept unchanged.
                val newList = itemList.value.map { item ->
                    if (item.text == it.text) {
                        item.copy(isSelected = !it.isSelected)
                    } else {
                        item
                    }
                }
                // A new list is assigned rather than mutating the old one, so the state change
                // triggers recomposition of MyList.
                itemList.value = newList
                // Passes the updated list out; with the default callback this replaces
                // data.content, which is what persists the answer once this local state is gone.
                onValueChange(itemList.value)
            }
        }
    }
}

@Composable
fun ProblemChoiceItemView(
    isSelect: Boolean = false,
    title: String = "hshjss",
    onClick: () -> Unit = {},
) {
    ZStack(
        mdf.padding(horizontal = 0.hsp).xNoRippleClickable(onClick = remember(onClick) {
            {
                onClick()
            }
        })
            .fillMaxWidth()
            .composed {
                if (isSelect) {
                    this.xInputBorder(AppStyle.primaryColor, width = 2).xGradientBackground(
                        AppStyle.buttonPrimaryColors.map {
                            it.copy(alpha = 0.1f)
                        }, 257f)
                } else {
                    background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                }
            }
            .padding(horizontal = 20.hsp, vertical = 14.vsp)
    ) {
        // The text colour follows the same isSelect flag as the background, so both change
        // together on a toggle.
        MyCustomText(text = title, color = if (isSelect) AppStyle.primaryColor else AppStyle.black4Text)
    }
}

@Preview
@Composable
fun ProblemScreenPreview() {
    // Renders the whole screen, so the preview goes through the same view model creation path and
    // data loading as the app.
    ProblemSurveyScreen()
}
