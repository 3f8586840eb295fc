/*
 * Lazily creates the DetectApi proxy from EdhApi.retrofit on first access.
 */
package com.leaf.game.edh.api

val detectService: DetectApi by lazy { EdhApi.retrofit.create(DetectApi::class.java) }
