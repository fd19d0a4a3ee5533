/*
 * Holds one special content entry parsed from JSON by Gson, with each field bound to the
 * snake_case key named in its annotation, and usable wherever a RouteInfo is expected.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.dialog.Footer

/**
 * Every field has a default of null, false or 0, which stands for a key the payload leaves out.
 */
data class SpecialContentData(
    @SerializedName("type")
    val specialtype: String? = null,
    @SerializedName("require_login")
    val requireLogin: Boolean = false,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("height_ratio")
    val heightRatio: Float = 0f,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("page_id")
    val pageId: Int = 0,
    @SerializedName("page_title")
    val pageTitle: String? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("title")
    val title: String? = null
) : RouteInfo()
