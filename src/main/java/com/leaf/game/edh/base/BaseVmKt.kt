/*
 * Gives a composable a view model of the reified type alone, choosing at each call between direct
 * construction and lookup through the current store owner.
 */
package com.leaf.game.edh.base

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp

// Without an app context the view model is created directly instead of through the store owner.
@Composable
inline fun <reified VM : ViewModel> inject(): VM = if (ComposeLibApp.context.get() == null) {
    // Needs a public no-argument constructor; each call builds a new instance that no store keeps.
    VM::class.java.newInstance()
} else {
    // Throws IllegalStateException when no owner is provided, and uses CreationExtras.Empty when
    // the owner has no default factory.
    viewModel<VM>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        extras = (LocalViewModelStoreOwner.current as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )
}
