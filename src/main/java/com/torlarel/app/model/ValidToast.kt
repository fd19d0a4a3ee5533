/*
 * Holds optional toast copy and icon strings, both null by default.
 */
package com.torlarel.app.model

data class ValidToast(
    val copy: String? = null,
    val icon: String? = null
)
