/*
 * Barcode-screen feature settings from JSON: nullable Boolean switches plus strings such as
 * barcode type and support number.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * carouselCount is kept as a String, and offerAppliedIcon maps from the differently spelled
 * offers_applied_icon key.
 */
data class BarcodeFeatures(
    @FieldName("alt_id") val altId: Boolean?,
    val barcode: Boolean?,
    @FieldName("barcode_type") val barcodeType: String?,
    val carousel: Boolean?,
    val offers: Boolean?,
    val payments: Boolean?,
    @FieldName("call_support") val callSupport: Boolean?,
    @FieldName("call_support_number") val callSupportNumber: String?,
    @FieldName("alt_id_copy") val altIdCopy: String?,
    @FieldName("scan_to_pay_header_image") val scanToPayHeaderImage: String?,
    @FieldName("offers_applied_icon") val offerAppliedIcon: String?,
    @FieldName("carousel_count") val carouselCount: String?
)
