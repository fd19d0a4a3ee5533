/*
 * Gson model for a group of options with a selection limit, expansion state and an optional id
 * governing its visibility.
 */
package com.torlarel.app.ordering.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Configuration(
    @SerializedName("description")
    val description: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("expandable")
    val expandable: Boolean,
    @SerializedName("expanded")
    val expanded: Boolean?,
    @SerializedName("max_limit")
    val maxLimit : Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("visibility_dependent_on_id")
    val visibilityDependentOnId: String?,

    )
