/*
 * Holds a sub-header's optional text and icon; unlike the other dialog models here, it does not
 * extend RouteInfo.
 */
package com.torlarel.app.dialog

import androidx.annotation.Keep

@Keep
data class SubHeader (
    val text: String? = null,
    val icon: String? = null
)
