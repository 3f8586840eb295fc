/*
 * Shared function object for a clear action that does nothing.
 */
package com.leaf.game.edh.ui.address

/**
 * 清空操作的默认空实现
 */
internal object EmptyClearAction : Function0<Unit> {

    override fun invoke() {
    }
}
