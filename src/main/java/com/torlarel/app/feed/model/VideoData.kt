/*
 * Gson-mapped video settings read from snake_case JSON keys; only the thumbnail is declared
 * nullable, every other field is required.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class VideoData(
    val autoplay: Boolean,
    val file: String,
    @b_2("full_screen")
    val fullScreen: Boolean,
    @b_2("height_ratio")
    val heightRatio: Float,
    val thumbnail: String?,
    @b_2("video_loop")
    val videoLoop: Boolean
)
