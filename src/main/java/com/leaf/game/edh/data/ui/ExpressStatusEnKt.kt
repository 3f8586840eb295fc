/*
 * isCanGoSendBack is true only for WAIT; None and DONE give false.
 */
@file:JvmName("ExpressStatusEnKt")

package com.leaf.game.edh.data.ui

fun ExpressStatusEn.isCanGoSendBack() = this == ExpressStatusEn.WAIT
