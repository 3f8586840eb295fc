/*
 * Callable as a () -> Unit; invoking it only calls appViewModel.contactServiceInOrder().
 */
package com.leaf.game.edh.ui.mall

import com.leaf.game.edh.base.appViewModel

internal object ComposableSingletonsMallScreenContactService : Function0<Unit> {
  override operator fun invoke() {
    appViewModel.contactServiceInOrder()
  }
}
