/*
 * Paged order query: ReqPage's fields plus a required dataType string.
 */
package com.leaf.game.edh.data.req

import com.leaf.game.edh.data.base.ReqPage

data class ReqOrderPage(
    val dataType: String,
) : ReqPage()
