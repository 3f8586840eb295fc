/*
 * Acts as its own ViewModelStoreOwner, so view models it supplies are not tied to an activity or
 * fragment. The init block creates the store before anything reads it. getAppMapViewModel resolves
 * AppComposeViewModel once and caches it.
 */
package com.leaf.composelib.vm

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.leaf.composelib.ComposeLibApp

class AppViewModelProvider : ViewModelStoreOwner {
    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null

    init {
        onAppCreate()
    }

    override val viewModelStore: ViewModelStore get() = mAppViewModelStore

    /**
     * Calling this again swaps the store, but an already cached view model stays in the old one.
     */
    fun onAppCreate() {
        mAppViewModelStore = ViewModelStore()
    }

    private val appMapViewModelDelegate = lazy { getAppViewModelProvider().get(AppComposeViewModel::class.java) }

    fun getAppMapViewModel() = appMapViewModelDelegate.value

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this as ViewModelStoreOwner, getAppFactory())
    }

    /**
     * Builds the factory from ComposeLibApp.instance on first use, then reuses it.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        return (mFactory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(
            ComposeLibApp.instance
        )).apply {
            mFactory = this
        }
    }
}
