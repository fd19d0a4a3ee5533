/*
 * Handles the response to a reset-recovery-email request, mirroring the recover-account flow with
 * different text. The progress dialog is dismissed before anything else. A 2xx HTTP status shows
 * the configured reset-sent dialog naming the recovery address. An error status or a transport
 * failure shows a generic error whose actions go to a ThemeConfig holding this callback.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;

import com.torlarel.app.R;
import com.torlarel.app.model.AppVersion;

import app.bugs.store.FontRequestConfig;
import app.core.DialogHelper;
import app.core.SessionStore;
import androidx.fragment.app.Fragment;
import app.ui3.ThemeConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResetRecoveryCallback implements Callback {
    public final SettingsFragment owner;

    /**
     * Progress dialog owned by the caller; both callbacks dismiss it first, so it never stays on
     * screen after a result.
     */
    public final Dialog dialog;

    /**
     * Source of the subject, description and single button label for the success dialog.
     */
    public final AppVersion.AppConfig.AppLoginData loginData;

    public ResetRecoveryCallback(
            SettingsFragment settingsFragment,
            Dialog dialog,
            AppVersion.AppConfig.AppLoginData appLoginData) {
        this.owner = settingsFragment;

        this.dialog = dialog;

        this.loginData = appLoginData;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        dialog.dismiss();

        // A network error or timeout shows the same generic error with Try Again and Dismiss,
        // while the screen is still attached.
        Context context = owner.getContext();
        if (context != null) {
            DialogHelper.showStyledDialog(
                    context,
                    R.drawable.ic_attention_blue,
                    "We hit a snag!",
                    "Sorry, we\u2019re experiencing a communication error at this time. Please try"
                            + " again.",
                    "Try Again",
                    "Dismiss",
                    new ThemeConfig(12, this));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        dialog.dismiss();

        // Only the raw HTTP status decides the branch; the body is not read.
        boolean successful = response.raw().isSuccessful();
        Fragment fragment = this.owner;
        if (successful) {
            // requireContext throws IllegalStateException if the fragment was detached while the
            // call ran, unlike the null check in onFailure.
            Context context = fragment.requireContext();
            AppVersion.AppConfig.AppLoginData appLoginData = this.loginData;
            int resServerSent = R.drawable.ic_action_send_now;
            String title = appLoginData.getResetRecoveryEmailSentSubject();
            String emailAddress = SessionStore.getAuthData().getRecoveryEmailAddress();
            // The message is the recovery address, a blank line, then the configured description.
            String text =
                    emailAddress
                            + "\n\n"
                            + appLoginData.getResetRecoveryEmailSentDescription();
            String buttonText = appLoginData.getResetRecoveryEmailSentButton();
            // Passing null for the second button gives a one-button dialog.
            DialogHelper.showStyledDialog(
                    context,
                    resServerSent,
                    title,
                    text,
                    buttonText,
                    null,
                    new FontRequestConfig(2));
        } else {
            int iconError = R.drawable.ic_attention_blue;
            String str = "We hit a snag!";
            String str2 =
                    "Sorry, we\u2019re experiencing a communication error at this time. Please try"
                            + " again.";
            String retryText = "Try Again";
            String dismissText = "Dismiss";
            // An error status reuses the onFailure dialog, so both failure paths look the same to
            // the user.
            DialogHelper.showStyledDialog(
                    fragment.requireContext(),
                    iconError,
                    str,
                    str2,
                    retryText,
                    dismissText,
                    new ThemeConfig(12, this));
        }
    }
}
