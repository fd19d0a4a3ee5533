package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Pairs nullable button and subject strings mapped from same-named JSON keys.
 */
data class AccessDenied(
    @FieldName("button") val button: String? = null,
    @FieldName("subject") val subject: String? = null
)
