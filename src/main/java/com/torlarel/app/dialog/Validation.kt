/*
 * Carries validation settings parsed from JSON by Gson, with two snake_case keys renamed through
 * SerializedName.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName

data class Validation(
    val required: Boolean,
    @SerializedName("required_alert") val requiredAlert: String? = null,
    @SerializedName("restrict_continue") val restrictContinue: Boolean,
    val type: String? = null,
    val format: String? = null,
    val value: String? = null,
)
