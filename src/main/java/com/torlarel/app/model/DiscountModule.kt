/*
 * Groups an optional confirmation prompt with optional redeem data for a discount.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class DiscountModule(
    @b_2("confirmation")
    val confirmation: Confirmation? = null,
    @b_2("redeem")
    val redeem: Redeem? = null
)
