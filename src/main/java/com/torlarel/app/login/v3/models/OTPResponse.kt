/*
 * Wraps a single validate string, which has no default and must be supplied.
 */
package com.torlarel.app.login.v3.models

data class OTPResponse(
    val validate:String
)
