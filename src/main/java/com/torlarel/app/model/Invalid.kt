/*
 * Holds two optional strings, button and subject, each defaulting to null.
 */
package com.torlarel.app.model

data class Invalid(
    val button: String? = null,
    val subject: String? = null
)
