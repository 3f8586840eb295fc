/*
 * Describes a category with a numeric category_id and turns it into a UIChooseItem for choosing
 * among categories.
 */
package com.leaf.game.edh.data.other

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.mxbaselib.ext.xsVal

data class CategoryBean(
    @SerializedName("category_id")
    val categoryId: Long? = null,
    val name: String? = null,
    val image: String? = null
)

fun CategoryBean.xToChooserBean(): UIChooseItem {
    return UIChooseItem(name.xsVal).apply {
        url = image
        // A null categoryId gives a null id rather than the text "null".
        id = categoryId?.toString()
    }
}
