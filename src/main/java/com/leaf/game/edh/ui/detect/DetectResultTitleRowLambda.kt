package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle

class DetectResultTitleRowLambda(
    private val title: String,
    private val dirty: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // There is no skip check here, so the title is drawn on every call whatever changed holds.
        MyCustomText(text = title, color = AppStyle.black1Text)
    }
}
