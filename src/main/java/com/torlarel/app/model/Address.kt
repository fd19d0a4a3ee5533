package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Wraps a single non-nullable flag read from the address_bar JSON key.
 */
data class Address(
    @FieldName("address_bar") val addressBar: Boolean
    ) : RouteInfo()
