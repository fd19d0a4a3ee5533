/*
 * Dialog action behind DialogHelper.showDialPrompt: b cancels the dialog, while c opens the phone
 * dialer with the stored number filled in and falls back to a warning dialog when no app can take
 * the intent.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import L4.m_2;
import androidx.fragment.app.FragmentActivity;
import app.util.Q5;

public final class DialNumberAction extends Q5 {
    public final FragmentActivity activity;
    public final String phoneNumber;

    public DialNumberAction(String str, FragmentActivity activity) {
        this.phoneNumber = str;
        this.activity = activity;
    }

    @Override
    public final void b(m_2 dialog) {
        dialog.cancel();
    }

    @Override
    public final void c(m_2 dialog) {
        FragmentActivity baseActivity = this.activity;
        try {
            // ACTION_DIAL only places the number in the dialer; the user still has to start the
            // call there.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + this.phoneNumber));
            baseActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity resolves the dial intent, so the user sees a warning instead
            // of the app crashing.
            DialogHelper.showWarningDialog(baseActivity.getString(2132017187), baseActivity.getString(2132017186), baseActivity);
        }
    }
}
