package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Handles both buttons of the notification prompt; kind 0 only dismisses it, and any other value also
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
                this.fragment.dismiss();
                return;
            default: {
                NotificationAlertDialogFragment fragment = this.fragment;
                fragment.dismiss();
                // Android 13+ asks for the runtime permission; older versions open the app settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Request code 1 identifies this request in the permission result callback.
                    ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                } else {
                    fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + fragment.requireContext().getPackageName())));
                }
                return;
            }
        }
    }
}
