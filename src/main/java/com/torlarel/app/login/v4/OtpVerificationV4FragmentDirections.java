package com.torlarel.app.login.v4;

import app.login2.ActionOtpToRecoveryEmail;

/**
 * Safe Args directions of the v4 OTP screen.
 */
public final class OtpVerificationV4FragmentDirections {
    private OtpVerificationV4FragmentDirections() {
    }

    /** To the recovery email screen with loyalty sign-in forced (the caller's forceFoyaltyLogin branch). */
    public static ActionOtpToRecoveryEmail actionOtpToRecovery() {
        return new ActionOtpToRecoveryEmail(true);
    }
}
