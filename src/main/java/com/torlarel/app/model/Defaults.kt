/*
 * Wraps one Page under the JSON key page, declared non-nullable with no default.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class Defaults(
    @b_2("page")
    val page: Page
)
