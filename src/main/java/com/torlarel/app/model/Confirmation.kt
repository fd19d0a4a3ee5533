/*
 * Describes a confirmation prompt: its subject, body and icon, plus the labels of its continue and
 * dismiss buttons.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class Confirmation(
    @b_2("continue_button")
    val continueButton: String? = null,
    @b_2("dismiss_button")
    val dismissButton: String? = null,
    @b_2("subject")
    val subject: String? = null,
    @b_2("icon")
    val icon: String? = null,
    @b_2("body")
    val body: String? = null
)
