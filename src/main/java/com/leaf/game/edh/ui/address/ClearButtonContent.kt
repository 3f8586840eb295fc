package com.leaf.game.edh.ui.address

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

/**
 * 清空按钮内容
 */
@Stable
internal class ClearButtonContent(
    private val viewModel: SamplingPointVm,
    private val context: Context,
    private val clearSearchFunState: MutableState<() -> Unit>,
) {

    /**
     * Each composition stores an AlertAddressChooseMapClearSearch built from the field's clearFun in
     * the shared state, so the cancel button can clear the same way.
     */
    @Composable
    operator fun invoke(clearFun: () -> Unit) {
        // 记录清空操作，供取消按钮调用
        clearSearchFunState.value = AlertAddressChooseMapClearSearch(
            clearFun = clearFun,
            viewModel = viewModel,
            context = context,
        )
        // The state is read when clicked, so the click runs the action stored most recently.
        MyResourceImage(
            R.mipmap.ic_dialog_close,
            mdf = { xNoRippleClickable { clearSearchFunState.value() } },
        )
    }
}
