/*
 * Gson-mapped selectable option with an id, optional texts and image, and a selection flag.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Only selected is a var, so it can change after parsing.
 */
data class Options(
    val id: String,
    val subject: String? = null,
    @SerializedName("fine_print") val finePrint: String? = null,
    val image: String?,
    var selected: Boolean
)
