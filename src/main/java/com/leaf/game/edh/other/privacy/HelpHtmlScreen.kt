/*
 * Shows the argument's URL in an HTML web view within HomeLayout; a null argument or URL leaves
 * the layout empty.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.MyWebHtmlView

@Composable
fun HelpHtmlScreen(invoke: HelpHtmlInvoke?=null) {
    HomeLayout() {
        invoke?.url?.let { MyWebHtmlView(it) }
    }
}
