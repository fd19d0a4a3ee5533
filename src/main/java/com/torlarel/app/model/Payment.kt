/*
 * Gson-mapped payment details where amount is the only required field; type, display text, action
 * route and gateway data may be absent.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * The gatewayMerchantId key is read exactly as spelled, in camelCase, unlike the snake_case
 * action_route key.
 */
data class Payment(
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Double,
    @SerializedName("display") val display: String? = null,
    @SerializedName("action_route") val actionRoute: String? = null,
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("gatewayMerchantId") val gatewayMerchantId: String? = null
)
