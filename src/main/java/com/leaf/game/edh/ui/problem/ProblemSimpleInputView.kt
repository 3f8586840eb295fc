/*
 * Shows one short-answer survey question: a styled title line, a text box and a one-image picker
 * inside a rounded panel. Text and image are always reported together through onValueChange as
 * (text, image path or null), and by default both are written into the given DetectSurveyBean. The
 * image list lives in ImageChooserVm, which the input, the add action and the delete action all
 * read or change.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.DetectSurveyBean
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.imagepicker.ImageChooserLayout
import com.leaf.game.edh.other.imagepicker.ImageChooserVm
import com.leaf.game.edh.other.imagepicker.imagePicker

//问题输入框
@Composable
fun ProblemSimpleInputView(
    index: Int = 0,
    data: DetectSurveyBean = DetectSurveyBean(),
    title: String = "${index + 1}. ${data.title.sText}",
    onValueChange: (String, String?) -> Unit = { it1, it2 ->
        data.text = it1
        data.img = it2
    },
    onModifier: (Modifier) -> Modifier = { it },
) {
    // viewModel() without a key returns the same ImageChooserVm for every call under one
    // ViewModelStoreOwner, so the image list belongs to that owner rather than to this call.
    val imgVm: ImageChooserVm = viewModel()
    // remember keeps the list reference from the first composition, so the lambdas below always
    // read the view model's current items.
    val imgItems = remember { imgVm.imgItems }

    // Caps the chooser at one image, then calls addBtnIfEmpty(1) so the list has its starting
    // entry before the layout uses it.
    XLaunchInit {
        imgVm.imgMaxCount = 1
        imgVm.addBtnIfEmpty(1)
    }
    val context = LocalContext.current
    // onModifier lets the caller wrap or replace the base modifier; the default returns it
    // unchanged.
    Column(modifier = onModifier(mdf)) {
        //公共标题展示
        Text(buildAnnotatedString {
            // Three spans share size and weight: the title, the "* " mark, and a label on a
            // background of the primary color at 10% alpha.
            withStyle(
                SpanStyle(
                    color = AppStyle.black4Text,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold,
                )
            ) {
                append(title)
            }
            withStyle(
                SpanStyle(
                    color = "#FFF48517".xComposeColor,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold,
                )
            ) {
                append("* ")
            }
            withStyle(
                SpanStyle(
                    color = "#FFF48517".xComposeColor,
                    fontSize = 16.fsp,
                    fontWeight = FontWeight.SemiBold,
                    background = AppStyle.primaryColor.copy(0.1f)
                )
            ) {
                append(" 简答 ")
            }
        })
        22.vSpacer()

        // With a minimum height of 192 and SpaceBetween, a short input leaves the image chooser
        // pinned to the bottom of the panel.
        Column(
            modifier = mdf
                .fillMaxWidth()
                .heightIn(min = 192.vsp)
                .background(AppStyle.windowF6, AppStyle.roundR12)
                .padding(horizontal = 20.hsp)
                .padding(top = 14.vsp, bottom = 18.vsp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            //输入区域
            MyInput(
                hint = "请准确的对您描述您的答案",
                onValueChange = remember(onValueChange, imgItems) {
                    { text ->
                        val first = imgItems.firstOrNull()?.path
                        // Each edit also sends the first item's path, so typing never clears an
                        // image already chosen.
                        onValueChange(text, first)
                    }
                },
                imeType = MImeTypeEn.Done,
            )
            //图片区域
            ImageChooserLayout(
                list = imgItems,
                addBloc = {
                    imagePicker(context, 1) { uris ->
                        imgVm.uploadGallery(uris) { paths ->
                            paths.firstOrNull()?.also {
                                // Only the first uploaded path is sent, paired with the text
                                // stored in data; if the upload returns no paths, nothing is
                                // reported.
                                onValueChange(data.text.sText, it)
                            }
                        }
                    }
                },
                delBloc = { position ->
                    imgVm.removeItem(position) {
                        // After removal the starting entry is restored and the image is reported
                        // as null while the stored text is kept.
                        imgVm.addBtnIfEmpty(1)
                        onValueChange(data.text.sText, null)
                    }
                }
            )
        }
    }
}

/**
 * Uses every default, so the title reads "1. " followed by an empty bean's title.
 */
@Preview
@Composable
fun ProblemV2Preview() {
    HomeLayout(bgColor = AppStyle.white) {
        ProblemSimpleInputView()
    }
}
