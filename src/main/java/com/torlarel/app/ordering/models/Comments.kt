/*
 * Gson model for a comment field with a subject and description, optional prefilled text and an
 * optional required flag.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Comments(
    @SerializedName("text")
    val text : String? = null,
    @SerializedName("description")
    val description: String,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("subject")
    val subject : String
)
