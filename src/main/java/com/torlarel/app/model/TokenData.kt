/*
 * Holds a token response parsed from JSON: an access token and a refresh token, each with its own
 * expiry value, plus lockout, loyalty login, signup quit route and dynamic form settings.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, and forceFoyaltyLogin reads the force_loyalty_login key.
 */
data class TokenData(
    @SerializedName("token")
    val token: String,

    @SerializedName("token_expires_at")
    val token_expires_at: Long,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("refresh_token_expires_at")
    val refresh_token_expires_at: Long,

    @SerializedName("is_locked_out")
    val isLockedOut: Boolean,

    @SerializedName("user_display")
    val userDisplay: String,

    @SerializedName("force_loyalty_login")
    val forceFoyaltyLogin: Boolean,

    @SerializedName("quit_signup_action_route")
    val quitSignupActionRoute: String,

    @SerializedName("show_dynamic_form")
    val showDynamicForm: Boolean
)
