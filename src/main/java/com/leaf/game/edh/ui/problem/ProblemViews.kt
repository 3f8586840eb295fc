/*
 * Shows one numbered single-choice survey question from a DetectSurveyBean: a styled title line
 * with an orange marker and a tag, then a list of choice rows. The choices are copied into
 * remembered state once. Tapping a row rebuilds that list so that only the tapped choice is
 * selected, then hands the new list to onValueChange, which by default writes it back to
 * bean.content.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyList
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.DetectSurveyBean
import com.leaf.game.edh.data.detect.SurveyChoice
import com.leaf.game.edh.other.HomeLayout

@Composable
fun ProblemSingleChoiceView(
    index: Int = 0,
    bean: DetectSurveyBean = DetectSurveyBean(),
    onValueChange: (List<SurveyChoice>) -> Unit = { bean.content = it },
    onModifier: (Modifier) -> Modifier = { it },
) {
    // With no remember key, this state is read from bean.content only on first composition, and a
    // null content gives an empty list.
    val choiceDatas = remember { mutableStateOf(bean.content ?: emptyList()) }

    Column(
        onModifier(mdf)
    ) {
        Text(
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = 16.fsp,
                        fontWeight = FontWeight.SemiBold,
                        color = AppStyle.black4Text,
                    )
                ) {
                    // The index is zero-based, so an index of 0 is shown as "1. ".
                    append("${index + 1}. ${bean.title.sText}")
                }
                withStyle(
                    SpanStyle(
                        fontSize = 16.fsp,
                        fontWeight = FontWeight.SemiBold,
                        color = "#FFF48517".xComposeColor,
                    )
                ) {
                    append("* ")
                }
                withStyle(
                    SpanStyle(
                        fontSize = 16.fsp,
                        fontWeight = FontWeight.SemiBold,
                        color = "#FFF48517".xComposeColor,
                        background = AppStyle.primaryColor.copy(0.1f)
                    )
                ) {
                    append(" 单选 ")
                }
            }
        )

        22.vSpacer()

        MyList(list = choiceDatas.value, itemPadding = 10.0) { item, _ ->
            ProblemChoiceItemView(isSelect = item.isSelected, title = item.text.sText) {
                // The choice equal to the tapped item gets isSelected true and every other choice
                // gets false, so a second tap on the same row changes nothing.
                choiceDatas.value = choiceDatas.value.map {
                    it.copy(isSelected = it == item)
                }
                // This reads the list just assigned above, so the callback gets the new selection.
                onValueChange(choiceDatas.value)
            }
        }
    }
}


/**
 * The preview shows only an empty HomeLayout, not the question view.
 */
@Preview(widthDp = 350, heightDp = 667)
@Composable
fun ProblemChoiceItemViewPreview() {
    HomeLayout {
    }
}
