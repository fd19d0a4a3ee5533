/*
 * Describes one clip by id and type string, with optional video or image payloads that default to
 * null.
 */
package com.torlarel.app.clips.models

data class ClipsData(
    val id: String,
    val type: String,
    val video: VideoData? = null,
    val image: ImageData? = null
)
