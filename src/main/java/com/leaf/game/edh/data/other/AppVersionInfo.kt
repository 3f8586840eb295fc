/*
 * App version details parsed by Gson; SerializedName maps the snake_case JSON keys to these
 * fields, each nullable and defaulting to null.
 */
package com.leaf.game.edh.data.other

import com.google.gson.annotations.SerializedName

data class AppVersionInfo(
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("app_url")
    val appUrl: String? = null,
    @SerializedName("contact_phone")
    val contactPhone: String? = null
)
