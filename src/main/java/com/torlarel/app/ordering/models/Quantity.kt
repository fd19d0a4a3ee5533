package com.torlarel.app.ordering.models

import K8.JsonName

/**
 * Quantity picker data; default is nullable, so callers must supply their own starting value.
 */
data class Quantity(
    @JsonName("subject")
    val subject: String,
    @JsonName("default")
    val default: Int?
)
