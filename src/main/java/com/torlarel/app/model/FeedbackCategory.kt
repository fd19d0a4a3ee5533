/*
 * Holds one feedback category with an optional list of options, a target email read from to_email,
 * and placeholder texts.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Title, type and url have no defaults, so callers must supply them.
 */
data class FeedbackCategory(
    val title: String,
    val type: String,
    val url: String,
    val options: List<String>? = null,
    @field:b_2("to_email") val toEmail: String? = null,
    val store_address_placeholder: String? = null,
    val email_placeholder: String? = null,
    val issue_option_placeholder: String? = null,
    val issue_body_placeholder: String? = null
)
