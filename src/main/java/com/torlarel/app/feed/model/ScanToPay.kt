/*
 * Holds one scan-to-pay feed section read from JSON, with each b_2 key naming the JSON field
 * behind its property.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.RouteInfo

/**
 * Every property is nullable, so a key absent from the JSON reads as null.
 */
data class ScanToPay(
    @b_2("barcode_type") val barcodeType: String?,
    @b_2("barcode_value") val barcodeValue: String?,
    @b_2("copy") val copy: String?,
    @b_2("header") val header: String?,
    @b_2("icon") val icon: String?,
    @b_2("link_text") val linkText: String?,
) : RouteInfo()
