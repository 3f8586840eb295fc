/*
 * Lays out the search row as a bordered, weighted input box followed by a cancel button. The same
 * clearSearchFunState goes to both: SearchRowContent passes it down to ClearButtonContent, which
 * stores the field's clear function there on each composition. CancelClickAction reads that state
 * only when clicked, so cancel runs the most recently stored clear action.
 */
package com.leaf.game.edh.ui.address

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.xInputBorder

/**
 * 搜索栏
 */
@Stable
internal class SearchBarRow(
    private val clearSearchFunState: MutableState<() -> Unit>,
    private val viewModel: SamplingPointVm,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        /**
         * --------搜素栏--------
         */
        25.hSpacer()
        // The box is 42.vsp high with a 2-wide border in #FFDE7D45, and it holds the input row.
        HStack(
            modifier = scope.run {
                // Weight 1f lets the box take all width not used by the 25, 10 and 20 spacers and
                // the 71-wide cancel button.
                mdf.weight(1f)
            }.height(42.vsp).run {
                xInputBorder(
                    color = "#FFDE7D45".xComposeColor,
                    borderWidth = 2,
                )
            },
            content = { SearchRowContent(
                viewModel = viewModel,
                context = context,
                clearSearchFunState = clearSearchFunState,
            )(this) },
        )
        // Cancel uses the border colour at 0.1 alpha as its background.
        10.hSpacer()
        /**
         * --------取消按钮--------
         */
        btnMain(
            text = "取消",
            width = 71,
            height = 42,
            bgColor = "#FFDE7D45".xComposeColor.copy(0.1f),
            textColor = AppStyle.primaryColor,
            textSize = 28,
            onClick = CancelClickAction(
                clearSearchFunState = clearSearchFunState,
            ),
        )
        20.hSpacer()
    }
}
