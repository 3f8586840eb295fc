/*
 * Lazy list item that hands DetectVideoCard, sharing the same video state, to MPadding with a
 * value of 20.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.MPadding
import com.leaf.game.edh.data.other.VideoBean

class DetectVideoItem(val video: MutableState<VideoBean?>) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        MPadding(20, content = DetectVideoCard(video))
    }

}
