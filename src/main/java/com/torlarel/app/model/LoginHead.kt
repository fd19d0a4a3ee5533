/*
 * Gson-mapped header data: an optional image source and an optional height ratio.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class LoginHead(
    @SerializedName("img_src") val imgSrc: String? = null,
    @SerializedName("height_ratio") val heightRatio: Float? = null
)
