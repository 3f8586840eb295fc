/*
 * Renders HomePagerView inside an AnimatedVisibility scope and passes the MainVm it holds straight
 * through.
 */
package com.leaf.game.edh.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class HomeBodyPagerContent(private val mViewModel: MainVm) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        HomePagerView(mViewModel = mViewModel)
    }
}
