/*
 * Holds a scanner post result as a RouteInfo: nullable valid flag, valid_toast content and invalid
 * details.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as JsonKey

data class ScannerPostResponse(
    val valid: Boolean? = null,

    @JsonKey("valid_toast")
    val validToast: ValidToast? = null,

    val invalid: Invalid? = null

) : RouteInfo()
