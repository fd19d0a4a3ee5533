package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Button text and colours; textColor is non-nullable, and only backgroundColor defaults to null.
 */
data class ActionButton(
    val text: String?,
    @FieldName("text_color") val textColor: String,
    @FieldName("background_color") val backgroundColor: String? = null
) : RouteInfo()
