/*
 * An Application that also owns a ViewModelStore, so view models fetched through it are scoped to
 * the whole process. The store comes from a provider that is built lazily on first access, not at
 * app start.
 */
package com.leaf.game.edh.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.vm.AppViewModelProvider

/**
 * The application base: it hands the library its context first, then keeps one app-wide view model
 * store (composelib's AppViewModelProvider), so view models fetched from it live as long as the app.
 */
open class BaseApp : Application(), ViewModelStoreOwner {
    private val appViewModelProvider by lazy { AppViewModelProvider() }

    override val viewModelStore: ViewModelStore
        get() = appViewModelProvider.viewModelStore

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so a subclass that calls super.onCreate first finds the
        // library already set up.
        ComposeLibApp.appInit(this)
    }

    fun getAppViewModelProvider(): ViewModelProvider = appViewModelProvider.getAppViewModelProvider()
}
