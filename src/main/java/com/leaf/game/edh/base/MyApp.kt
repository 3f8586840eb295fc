/*
 * Application startup and shutdown. On create it builds the AppContainer, fills the companion
 * view-model fields that the top-level accessors return, sets up ComposeLibApp with a toast
 * callback, loads app data and registers a network listener. On terminate it unregisters the push
 * receiver and releases the view model.
 */
package com.leaf.game.edh.base

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.NetworkUtils
import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.playerfull.AppContainer
import com.leaf.game.edh.lib.playerfull.PlayerViewModel
import com.leaf.game.edh.lib.push.McMessageReceiverConfig

class MyApp : BaseApp() {
    lateinit var container: AppContainer

    companion object {
        lateinit var appViewModelInstance: AppViewModel
        lateinit var playerViewModel: PlayerViewModel
    }

    override fun onCreate() {
        super.onCreate()

        container = AppContainer(this)

        // This must run before appDataInit below. While ComposeLibApp has a context, the lazy
        // appViewModel returns this lateinit field, and reading it unassigned throws.
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        ComposeLibApp.appInit(this) {
            xToast(it)
        }

        appViewModel.appDataInit()

        NetworkUtils.registerNetworkStatusChangedListener(AppConfig.networkOnChangeListener)

        // Until this line runs, any read of the top-level playerViewModel while a context exists
        // finds this lateinit field unassigned.
        playerViewModel = ViewModelProvider(this, PlayerViewModel.factory).get(PlayerViewModel::class.java)
    }

    override fun onTerminate() {
        super.onTerminate()
        LocalBroadcastManager.getInstance(ComposeLibApp.instance).unregisterReceiver(McMessageReceiverConfig.receiver)
        appViewModel.release()
    }
}
