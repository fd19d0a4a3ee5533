package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

/**
 * Handles both buttons of the notification prompt; kind 0 only calls r1, and any other value also
 * asks for notification access.
 */
public final class PermissionClickListener  implements View.OnClickListener {
    public final int kind;
    public final NotificationAlertDialogFragment fragment;

    public PermissionClickListener(final NotificationAlertDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.fragment.r1();
                return;
            default: {
                NotificationAlertDialogFragment fragment = this.fragment;
                fragment.r1();
                // Android 13+ asks for the runtime permission; older versions open the app settings.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Request code 1 identifies this request in the permission result callback.
                    T1.d_2.g(fragment.e1(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                } else {
                    fragment.p1(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.paytronix.client.android.app.beckoil")));
                }
                return;
            }
        }
    }
}
