/*
 * Gson-mapped price with text, fine print and foreground color, each nullable.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Price(
    val text: String?,
    @SerializedName("fine_print") val finePrint: String?,
    @SerializedName("foreground_color") val foregroundColor: String?
)
