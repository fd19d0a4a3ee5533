/*
 * Holds redeem data read by Gson; barcode_type and show_coupon_not_accepted_button map through the
 * JsonKey alias, and other keys match property names.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property defaults to null; only id is var, so it can be reassigned after parsing.
 */
data class Redeem(
    var id: String? = null,
    val image: String? = null,
    val headline: String? = null,
    val subject: String? = null,

    @JsonKey("barcode_type")
    val barcodeType: String? = null,

    @JsonKey("show_coupon_not_accepted_button")
    val showCouponNotAcceptedButton: Boolean? = null,

    val lines: List<LinesItem>? = null,

    val barcode: String? = null
)
