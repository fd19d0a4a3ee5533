/*
 * Pairs a subject string with a default count that is null when not given.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as JsonName

data class Quantity(
    @JsonName("subject")
    val subject: String,
    @JsonName("default")
    val default: Int?
)
