package com.leaf.game.edh.other.scan

sealed class QrScanType(val title: String) {
    /**
     * isRebind defaults to false, so a plain bind needs no argument.
     */
    class setBind(val isRebind: Boolean = false): QrScanType("绑定")

    class activate: QrScanType("激活")
}
