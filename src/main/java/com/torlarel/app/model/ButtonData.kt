/*
 * Holds a button's colors, text, type, icon, style, alignment and font size as strings read from
 * JSON; every field may be null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class ButtonData(
    val text_color: String?,
    val background_color: String?,
    val text: String?,
    val type: String?,
    val icon: String?,
    val style: String?,
    val align: String?,
    @b_2("font_size")
    val fontSize: String?
) : RouteInfo()
