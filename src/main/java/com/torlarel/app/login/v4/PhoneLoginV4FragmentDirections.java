package com.torlarel.app.login.v4;

import app.login2.ActionPhoneLoginToOtp;

/**
 * Safe Args directions of the v4 phone login screen.
 */
public final class PhoneLoginV4FragmentDirections {
    private PhoneLoginV4FragmentDirections() {
    }

    public static ActionPhoneLoginToOtp actionPhoneLoginToOtp(String phoneNumber,
            String phoneNumberFormatted, String validateString) {
        return new ActionPhoneLoginToOtp(phoneNumber, phoneNumberFormatted, validateString);
    }
}
