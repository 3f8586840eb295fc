/*
 * Offers the step view sample as a ColumnScope lambda, with a spacer call placed before
 * MyStepView.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

/**分步步骤视图*/
@Composable
private fun MyStepViewNow() {
    vSpacer(20)
    MyStepView()
}

object ComposableSingletonsMyStepViewKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        MyStepViewNow()
    }
}
