/*
 * Adds optional colours, image, text, title and type to what RouteInfo carries; each field
 * defaults to null, so any of these keys may be missing.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName
import com.torlarel.app.model.RouteInfo

data class Right(
    @JsonName("background_color") val backgroundColor: String? = null,
    @JsonName("image_url") val imageUrl: String? = null,
    @JsonName("text") val text: String? = null,
    @JsonName("text_color") val textColor: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("type") val type: String? = null,
) : RouteInfo()
