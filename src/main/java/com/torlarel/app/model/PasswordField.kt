/*
 * Password field settings; by default the field is not required and is hidden.
 */
package com.torlarel.app.model

data class PasswordField(
    val required: Boolean = false,
    val hidden: Boolean = true
)
