/*
 * Holds a mobile phone number and a resend flag; both fields default to empty or false.
 */
package com.torlarel.app.login.v3.models

data class OTPModel(
    val mobile_phone_number:String = "",
    val resend:Boolean = false
)
