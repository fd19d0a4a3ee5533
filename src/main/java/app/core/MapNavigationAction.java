/*
 * Dialog action behind DialogHelper.showMapPrompt: b cancels, while c builds a Google Maps
 * directions link to the stored coordinates and tries the Maps app first, then any app that opens
 * the link, then shows a warning dialog.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import L4.m_2;
import androidx.fragment.app.FragmentActivity;
import app.util.Q5;

public final class MapNavigationAction extends Q5 {
    public final FragmentActivity activity;
    public final double latitude;
    public final double longitude;

    public MapNavigationAction(double d, double d2, FragmentActivity activity) {
        this.latitude = d;
        this.longitude = d2;
        this.activity = activity;
    }

    @Override
    public final void b(m_2 dialog) {
        dialog.cancel();
    }

    @Override
    public final void c(m_2 dialog) {
        // Locale.ENGLISH keeps a dot as decimal separator whatever the device locale, and %f
        // prints six decimals. Example: 48.2 and 16.37 give daddr=48.200000,16.370000 followed by
        // a label from a string resource in parentheses.
        Locale locale = Locale.ENGLISH;
        double d = this.latitude;
        double d2 = this.longitude;
        FragmentActivity baseActivity = this.activity;
        String uriStr = String.format(locale, "http://maps.google.com/maps?&daddr=%f,%f (%s)", Double.valueOf(d), Double.valueOf(d2), baseActivity.getString(2132017231));
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
        // Tying the intent to the Maps package makes startActivity throw when that app is missing,
        // which leads to the fallback below.
        intent.setPackage("com.google.android.apps.maps");
        try {
            baseActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No maps app: let any app that handles the link open it
            try {
                baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uriStr)));
            } catch (ActivityNotFoundException e2) {
                DialogHelper.showWarningDialog(baseActivity.getString(2132017184), baseActivity.getString(2132017183), baseActivity);
            }
        }
    }
}
