/*
 * Provides one lazily built AppComposeViewModel for the whole app.
 */
package com.leaf.composelib.vm

import com.leaf.composelib.ComposeLibApp

private val appComposeViewModelDelegate = lazy {
    // With no context, the view model is built directly instead of through a store.
    if (ComposeLibApp.context.get() == null) {
        AppComposeViewModel()
    } else {
        AppViewModelProvider().getAppMapViewModel()
    }
}
//App全局的VM
val appComposeViewModel by appComposeViewModelDelegate
