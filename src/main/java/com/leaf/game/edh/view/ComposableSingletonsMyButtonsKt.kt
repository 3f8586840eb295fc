/*
 * Puts two private preview composables into ColumnScope lambdas held by a singleton object, so
 * each can be placed inside a column. lambda_1 shows a resource image above a caption. lambda_2
 * stacks the app's button composables and a checkbox in a fixed order, with spacer calls between
 * some of them.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

@Composable
private fun MyResourceImagePreview() {
    MyResourceImage(R.mipmap.ic_camera_problem) { mdf.size(30.hsp) }

    vSpacer(10)

    // alpha 0.3f draws the caption faded.
    MyBlackText("上传图片", 12, 4, alpha = 0.3f)
}

@Composable
private fun MyButtonsPreview() {
    buttonPrimary()
    vSpacer(10)

    buttonLogin()
    MyCheckBox()
    vSpacer(10)
    buttonDialogClose()
    vSpacer(10)
    buttonSearch()
    buttonGroupS2()
}


object ComposableSingletonsMyButtonsKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        MyResourceImagePreview()
    }
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        MyButtonsPreview()
    }
}
