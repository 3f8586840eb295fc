/*
 * Wraps a PageWrapper page of SamplingPointBean items in the field list, defaulting to null.
 */
package com.leaf.game.edh.data.other

import com.leaf.game.edh.data.base.PageWrapper

data class SamplingListWrapper(
    val list: PageWrapper<SamplingPointBean>? = null
)
