/*
 * Outer composable for the one-key login slot: a ZStack with a height of 45.vsp that holds
 * OneKeyLoginStackContent and passes it the visibility state, view model and context unchanged.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.view.ZStack

internal class OneKeyLoginZStack(
    private val isOneKeyLoginShow: MutableState<Boolean>,
    private val loginVm: LoginVm,
    private val mContext: Context,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The incoming scope is unused, and the content runs with the ZStack's own receiver
        // instead.
        ZStack(
            mdf.height(45.vsp)
        ) { OneKeyLoginStackContent(isOneKeyLoginShow, loginVm, mContext)(this) }
    }
}
