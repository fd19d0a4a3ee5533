/*
 * Carries the user's identity and sign-in state as read by Gson from an authentication JSON
 * object: email, user id, auth token, display and recovery fields, plus boolean flags for SMS and
 * loyalty steps. The flags default to false, while the identity fields have no default and can be
 * null.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CheckAuthenticationData extends BaseResponse {

    @SerializedName("recovery_email_address")
    String recovery_email_address;
    @SerializedName("user_display")
    String user_display;
    /**
     * Each flag from here through account_recovered starts false. Gson builds the object with the
     * no-argument constructor, so a key missing from the JSON leaves the flag false and its getter
     * returns false rather than null.
     */
    @SerializedName("sms_verified")
    Boolean sms_verified = false;
    @SerializedName("sms_required")
    Boolean sms_required = false;
    @SerializedName("loyalty_required")
    Boolean loyalty_required = false;
    @SerializedName("loyalty_authenticated")
    Boolean loyalty_authenticated = false;
    @SerializedName("show_login_alert")
    Boolean show_login_alert = false;
    @SerializedName("account_recovered")
    Boolean account_recovered = false;
    @SerializedName("email")
    String email;
    @SerializedName("user_id")
    String userId;
    /**
     * Unlike the flags above, newUser has no default, so it is null when the key is absent, and
     * getNewUser can return null.
     */
    @SerializedName("new_user")
    Boolean newUser;
    @SerializedName("auth_token")
    String authToken;

    public CheckAuthenticationData() {

    }

    /**
     * Sets only the four identity fields. The flags keep their false defaults, and the recovery
     * email and user display stay null.
     */
    public CheckAuthenticationData(String email, String userId, Boolean newUser, String authToken) {
        this.email = email;
        this.userId = userId;
        this.newUser = newUser;
        this.authToken = authToken;
    }

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRecoveryEmailAddress() {
        return recovery_email_address;
    }

    public String getUserDisplay() {
        return user_display;
    }

    public Boolean getSmsRequired() {
        return sms_required;
    }

    public Boolean getSmsVerified() {
        return sms_verified;
    }

    public Boolean getLoyaltyRequired() {
        return loyalty_required;
    }

    public Boolean getLoyaltyAuthenticated() {
        return loyalty_authenticated;
    }

    public Boolean getShowLoginAlert() {
        return show_login_alert;
    }

    public Boolean getAccountRecovered() {
        return account_recovered;
    }


}
