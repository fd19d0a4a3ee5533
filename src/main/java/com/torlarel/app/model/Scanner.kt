/*
 * Groups scanner settings, access, denial details and action button text.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The scanner key holds another Scanner, so one type describes both the outer and nested levels.
 */
data class Scanner(
    @JsonKey("scanner")
    val scanner: Scanner? = null,

    @JsonKey("access")
    val access: Access? = null,

    @JsonKey("action_button_text")
    val actionButtonText: String? = null,

    @JsonKey("access_denied")
    val accessDenied: AccessDenied? = null
)
