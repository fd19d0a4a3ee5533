/*
 * Gson-mapped image slot whose widthRatio is a non-null string and whose imageUrl may be null.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName("width_ratio") val widthRatio: String,
    @SerializedName("image_url") val imageUrl: String?)
