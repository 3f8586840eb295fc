/*
 * Routes a banner tap to a screen: numeric links are read as ids for a good or article detail, and
 * other http links open in the help HTML page.
 */
package com.leaf.game.edh.data.home

import com.leaf.composelib.ext.isNumber
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.privacy.HelpHtmlInvoke
import com.leaf.game.edh.ui.mall.ArticleDetailInvoke
import com.leaf.game.edh.ui.mall.GoodDetailInvoke

fun BannerBean.jumpHtml() {
    if (link.xTextEmpty) return
    // A numeric link with a link type other than 1 or 2 opens nothing.
    if (link.isNumber()) {
        // 都假装为id
        if (linkType == 1) { // 跳转商品详情
            xnRouteGo(
                xn_graph.dest.goodDetail, GoodDetailInvoke(goodId = link?.toLong())
            )
        }
        if (linkType == 2) { // 跳转资讯详情
            xnRouteGo(
                xn_graph.dest.articleDetail, ArticleDetailInvoke(id = link?.toLong())
            )
        }
    } else {
        // 访问外部链接
        if (link.sText.startsWith("http")) {
            // Non-numeric links that do not start with http are ignored.
            xnRouteGo(
                xn_graph.dest.helpHtml, HelpHtmlInvoke(link)
            )
        }
    }
}
