/*
 * Carries subject and fine-print strings, bound by Gson to snake_case JSON keys.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as FieldName

data class Access(
    @FieldName("subject") val subject: String? = null,
    @FieldName("fine_print") val finePrint: String? = null
) : RouteInfo()
