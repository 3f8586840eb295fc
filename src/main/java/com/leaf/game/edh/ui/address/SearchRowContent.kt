/*
 * Fills the bordered search box with a search icon and a single-line address input. Pressing the
 * keyboard's search action passes the text to AlertAddressChooseMapSearchTextChange. The trailing
 * clear button receives the shared clearSearchFunState, and this makes the cancel button clear the
 * field in the same way.
 */
package com.leaf.game.edh.ui.address

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.view.buttonSearch

/**
 * 搜索栏
 */
@Stable
internal class SearchRowContent(
    private val viewModel: SamplingPointVm,
    private val context: Context,
    private val clearSearchFunState: MutableState<() -> Unit>,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        17.hSpacer()
        buttonSearch(size = 20)
        // The trailing slot receives a clear function from MyInput, which ClearButtonContent saves
        // into the shared state. RowWeightModifier makes the input fill the width left by the icon
        // and spacers.
        MyInput(
            hint = "输入地址，查找附近采血点",
            textSize = 13,
            imeType = MImeTypeEn.Search,
            onImeGo = AlertAddressChooseMapSearchTextChange(
                viewModel = viewModel,
            ),
            onFocusChange = AlertAddressChooseMapBooleanNoop,
            trailing = { ClearButtonContent(
                viewModel = viewModel,
                context = context,
                clearSearchFunState = clearSearchFunState,
            )(it) },
            modifier = RowWeightModifier(
                scope = scope,
            ),
        )
        8.hSpacer()
    }
}
