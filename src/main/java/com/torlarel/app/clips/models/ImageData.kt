/*
 * Image clip payload read by Gson, where each annotation maps a snake_case JSON key onto its
 * camelCase property.
 */
package com.torlarel.app.clips.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * The three media fields are required, while aspect ratio, description, like state and route copy
 * are nullable and default to null.
 */
data class ImageData(
    @SerializedName("id")
    val id: String,
    @SerializedName("media_uri")
    val mediaUri: String,
    @SerializedName("preview_image_uri")
    val previewImageUri: String,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("is_liked")
    val isLiked: Boolean? = null,
    @SerializedName("route_copy")
    val routeCopy: String? = null,
) : RouteInfo()
