/*
 * Parcelable argument holding a help content type name, matched by HelpContentScreen.
 */
package com.leaf.game.edh.other.privacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpContentInvoke(
    val type:String?=null
):Parcelable{

}
