/*
 * Holds a barcode's type and value together with its display copy, icon and optional header, read
 * from JSON.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

/**
 * The type, value, copy and icon properties are non-null, while header, headerImage and linkText
 * may be null.
 */
data class SimpleBarcode(
    @b_2("copy") val copy: String,
    @b_2("header") val header: String?,
    @b_2("header_image") val headerImage: String?,
    @b_2("icon") val icon: String,
    @b_2("link_text") val linkText: String?,
    @b_2("type") val type: String,
    @b_2("value") val value: String,
) : RouteInfo()
