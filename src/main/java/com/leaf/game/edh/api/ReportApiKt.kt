/*
 * Lazily creates one ReportApi proxy from EdhApi.retrofit on first access.
 */
package com.leaf.game.edh.api

val reportService by lazy {
    EdhApi.retrofit.create(ReportApi::class.java)
}
