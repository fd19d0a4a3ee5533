package com.torlarel.app.login;

import androidx.navigation.NavDirections;

import app.login.LoyaltyLoginToWebViewAction;

/**
 * Safe Args directions used by LoginSignUpActivity: opening a url in the login graph's web view.
 */
public final class LoginSignFragmentDirections {
    private LoginSignFragmentDirections() {
    }

    public static NavDirections loginLoyaltyToWebView(String url) {
        return new LoyaltyLoginToWebViewAction(url);
    }
}
