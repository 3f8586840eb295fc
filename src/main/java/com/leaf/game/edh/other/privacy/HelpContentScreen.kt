/*
 * Shows a help page: the argument's type name picks a HelpContentType, the view model is asked for
 * that type's content, and the title and content it exposes fill a HomeLayout and web view.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.ui.mine.HelpContentType
import com.leaf.game.edh.ui.mine.HelpContentVm
import com.leaf.game.edh.view.MyWebView

@Composable
fun HelpContentScreen(invoke: HelpContentInvoke?=null) {
    // Without an app context the view model is created directly instead of through a store owner
    val vm = if (ComposeLibApp.context.get()==null) HelpContentVm::class.java.newInstance()
    else viewModel<HelpContentVm>()
    val stateContent = remember { vm.content }
    // An unknown or missing type name falls back to userContract.
    val helpContentType = HelpContentType.values().firstOrNull { it.name==invoke?.type }
        ?: HelpContentType.userContract
    // Keyed on the type, so the request runs again only when the type changes.
    LaunchedEffect(helpContentType) {
        vm.getContentType(helpContentType){

        }
    }
    HomeLayout(
        title = stateContent.value?.title.sText
    ) {
        MyWebView(stateContent.value?.content)
    }
}
