/*
 * Models a loyalty configuration read from JSON through Gson, where each @SerializedName gives the
 * snake_case key a property is bound to. The properties carry display copy, image references, URLs
 * and feature flags for the login, manage, registration, logout and point-redeem screens, along
 * with nested objects of their own types. Apart from two links declared in the class body, every
 * property lives in the primary constructor, so it takes part in the data class's generated
 * equality, hashing, copying and string form.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Only registrationTemplate and advancedWebview lack defaults, so any Kotlin call to this
 * constructor must pass both, while everything else falls back to null or false. For example,
 * LoyaltyConfig(template, advancedWebview = true) yields redeemSliderEnabled and showGlobalIcon as
 * false and every string as null. rewardLevelTitle and enhancedLoyaltyView are var, so they can be
 * reassigned after the object is built. Because both sit in the constructor, such a change alters
 * the instance's equals and hashCode, which matters if it is held as a key in a hash-based
 * collection.
 */
data class LoyaltyConfig(
    // Non-null
    @SerializedName("registration_template") val registrationTemplate: RegistrationTemplate,
    @SerializedName("login_head") val loginHead: LoginHead? = null,
    @SerializedName("password_field") val passwordField: PasswordField? = null,

    @SerializedName("login_body") val loginBody: String? = null,
    @SerializedName("login_card_input") val loginCardInput: String? = null,
    @SerializedName("login_pin_input") val loginPinInput: String? = null,
    @SerializedName("login_keyboard_type") val loginKeyboardType: String? = null,
    @SerializedName("login_subject") val loginSubject: String? = null,
    @SerializedName("manage_add_body") val manageAddBody: String? = null,
    @SerializedName("manage_add_button_copy") val manageAddButtonCopy: String? = null,
    @SerializedName("manage_add_card_input") val manageAddCardInput: String? = null,
    @SerializedName("manage_add_pin_input") val manageAddPinInput: String? = null,
    @SerializedName("manage_add_subject") val manageAddSubject: String? = null,
    @SerializedName("manage_button") val manageButton: String? = null,
    @SerializedName("login_button") val loginButton: String? = null,
    @SerializedName("logout_button") val logoutButton: String? = null,
    @SerializedName("manage_disable_body") val manageDisableBody: String? = null,
    @SerializedName("manage_disable_button_copy") val manageDisableButtonCopy: String? = null,
    @SerializedName("manage_disable_card_img") val manageDisableCardImg: String? = null,
    @SerializedName("manage_disable_subject") val manageDisableSubject: String? = null,
    @SerializedName("manage_reset_button_copy") val manageResetButtonCopy: String? = null,
    @SerializedName("manage_reset_title") val manageResetTitle: String? = null,
    @SerializedName("manage_title") val manageTitle: String? = null,
    @SerializedName("registration_body") val registrationBody: String? = null,
    @SerializedName("registration_button_copy") val registrationButtonCopy: String? = null,
    @SerializedName("registration_subject") val registrationSubject: String? = null,
    @SerializedName("registration_url") val registrationUrl: String? = null,
    @SerializedName("support_nav") val supportNav: SupportNav? = null,
    @SerializedName("support_phone") val supportPhone: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("logout_subject") val logoutSubject: String? = null,
    @SerializedName("logout_body") val logoutBody: String? = null,
    @SerializedName("logout_button_cancel") val logoutButtonCancel: String? = null,
    @SerializedName("logout_button_confirm") val logoutButtonConfirm: String? = null,
    @SerializedName("forgot_password") val forgotPassword: String? = null,
    @SerializedName("forgot_password_url") val forgotPasswordURL: String? = null,

    @SerializedName("registration_digital_url") val registrationDigitalUrl: String? = null,
    @SerializedName("registration_digital_button_copy") val registrationDigitalButtonCopy: String? = null,
    @SerializedName("redeem_slider_enabled") val redeemSliderEnabled: Boolean = false,
    @SerializedName("redeem_point_head_subject") val redeemPointHeadSubject: String? = null,
    @SerializedName("redeem_point_head_body") val redeemPointHeadBody: String? = null,
    @SerializedName("redeem_point_error_subject") val redeemPointErrorSubject: String? = null,
    @SerializedName("redeem_point_error_body") val redeemPointErrorBody: String? = null,
    @SerializedName("show_global_icon") val showGlobalIcon: Boolean = false,
    @SerializedName("card_view_header_img") val cardViewHeaderImg: String? = null,
    @SerializedName("card_view_header_img_height_ratio") val cardViewHeaderImgHeightRatio: Float? = null,
    @SerializedName("page_id") val pageId: String? = null,
    @SerializedName("submit_manage_alert_subject") val submitManageAlertSubject: String? = null,
    @SerializedName("submit_manage_alert_body") val submitManageAlertBody: String? = null,
    @SerializedName("reward_level_title") var rewardLevelTitle: String? = null,
    @SerializedName("enhanced_loyalty_view") var enhancedLoyaltyView: EnhancedLoyaltyView? = null,
    @SerializedName("enhanced_rewards_view") val enhancedRewardsView: Boolean? = null,
    @SerializedName("registration_button_format") val registrationButtonFormat: String? = null,
    @SerializedName("registration_button_image") val registrationButtonImage: String? = null,
    @SerializedName("registration_digital_button_image") val registrationDigitalButtonImage: String? = null,
    @SerializedName("loyalty_gate_default") val loyaltyGateDefault: String? = null,
    @SerializedName("advanced_webview") val advancedWebview: Boolean,
    @SerializedName("login_url") val loginUrl: String? = null
) {
    /** The loyalty card's links (LoyaltyCardFragment2): the offers button and terms and conditions. */
    @SerializedName("offers_button_link") val offersButtonLink: String? = null
    // Like offersButtonLink above, this property is declared in the body rather than the
    // constructor, so it is left out of equals, hashCode, toString, copy and the component
    // functions. Two configs that differ only in these links compare equal. copy() returns an
    // instance with both links back at null, because copy goes through the primary constructor and
    // the body initializers run again.
    @SerializedName("tnc_link") val tncLink: String? = null
}
