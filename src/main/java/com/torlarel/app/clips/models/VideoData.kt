/*
 * Video clip payload read by Gson: annotated fields map snake_case keys, and the rest use their
 * property names as JSON keys.
 */
package com.torlarel.app.clips.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * The like count is a nullable string, kept separate from the is_liked flag.
 */
data class VideoData(
    val id: String,
    @SerializedName("media_uri")
    val mediaUri: String,
    @SerializedName("preview_image_uri")
    val previewImageUri: String,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    val description: String? = null,
    val likes: String? = null,
    @SerializedName("is_liked")
    val isLiked: Boolean? = null,
    @SerializedName("route_copy")
    val routeCopy: String? = null,
) : RouteInfo()
