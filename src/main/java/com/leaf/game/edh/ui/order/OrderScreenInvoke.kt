package com.leaf.game.edh.ui.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单列表
 */
@Parcelize
data class OrderScreenInvoke(
    //点击Tab类型
    val tabType: String?
) : Parcelable
