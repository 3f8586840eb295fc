package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Ignores the incoming modifier and builds the tag size from the shared base modifier.
internal object DetectStatusTagViewSize {
    /**
     * Only the fixed 8.hsp size is applied; callers needing padding or clicks must chain them
     * afterwards.
     */
    @Composable
    operator fun invoke(it: Modifier): Modifier = mdf.run {
        size(8.hsp)
    }
}
