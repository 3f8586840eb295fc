/*
 * When invoked, copies the booked clinic's address to the clipboard, passing null to
 * xCopyToClipboard if no clinic is set.
 */
package com.leaf.game.edh.ui.book

import com.leaf.composelib.ext.xCopyToClipboard
import com.leaf.game.edh.data.detect.SamplingPointBookInfo

class BookDetailViewCopyAddressAction constructor(private val data: SamplingPointBookInfo) :
    () -> Unit {
    override fun invoke() {
        data.clinic?.address.xCopyToClipboard()
    }
}
