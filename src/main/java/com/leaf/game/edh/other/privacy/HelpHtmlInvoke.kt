/*
 * Parcelable argument carrying the page URL that HelpHtmlScreen displays.
 */
package com.leaf.game.edh.other.privacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpHtmlInvoke(
    val url:String?
):Parcelable{

}
