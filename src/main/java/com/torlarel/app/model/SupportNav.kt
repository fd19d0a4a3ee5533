/*
 * Groups four optional strings read from the JSON keys activity, card, clubs and redeem, each null
 * when absent.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class SupportNav(
    @SerializedName("activity")
    val activity: String? = null,

    @SerializedName("card")
    val card: String? = null,

    @SerializedName("clubs")
    val clubs: String? = null,

    @SerializedName("redeem")
    val redeem: String? = null
)
