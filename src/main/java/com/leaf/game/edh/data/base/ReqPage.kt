/*
 * Paging request parameters that default to page 1 with 15 rows per page.
 */
package com.leaf.game.edh.data.base

open class ReqPage {
    var page: Int
    var listRows: Int

    constructor(page: Int = 1, listRows: Int = 15) {
        this.page = page
        this.listRows = listRows
    }
}
