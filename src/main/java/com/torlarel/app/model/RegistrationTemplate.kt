/*
 * Carries the header, title, description and submit-button copy plus the field list of a
 * registration form, read from snake_case keys.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonKey
import com.torlarel.app.dialog.Field

/**
 * All values are nullable with null defaults, so absent keys stay null.
 */
data class RegistrationTemplate(
    @JsonKey("header_copy")
    val headerCopy: String? = null,

    @JsonKey("title_copy")
    val titleCopy: String? = null,

    @JsonKey("description_copy")
    val descriptionCopy: String? = null,

    @JsonKey("submit_button")
    val submitButton: String? = null,

    val fields: List<Field>? = null
)
