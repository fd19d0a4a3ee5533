package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * All three nullable fields lack defaults, so every direct construction passes each one.
 */
data class Background(
    @FieldName("color") val color: String?,
    @FieldName("image") val image: String?,
    @FieldName("width_ratio") val widthRatio: Float?
)
