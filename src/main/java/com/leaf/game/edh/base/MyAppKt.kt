/*
 * Top-level view-model accessors, resolved once on first read. Without a ComposeLibApp context
 * they create standalone instances; with one they return MyApp's companion fields.
 */
package com.leaf.game.edh.base

import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.lib.playerfull.PlayerViewModel

val appViewModel: AppViewModel by lazy {
    if (ComposeLibApp.context.get() == null) AppViewModel() else MyApp.appViewModelInstance
}

val playerViewModel: PlayerViewModel by lazy {
    if (ComposeLibApp.context.get() == null) PlayerViewModel::class.java.newInstance() else MyApp.playerViewModel
}
