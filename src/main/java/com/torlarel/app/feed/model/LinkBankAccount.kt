/*
 * Gson-mapped bank-account linking card that extends RouteInfo and holds a label, status, fine
 * print and left icon, all nullable.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class LinkBankAccount(
    @SerializedName("label") val label: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("fine_print") val finePrint: String?,
    @SerializedName("left_icon") val leftIcon: String?) : RouteInfo()
