package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.DialogCallback;

/**
 * Dialog action chosen by kind. Kind 25: after a permission was permanently declined, confirming
 * opens the app's system settings page so the user can grant it there.
 */
public final class SettingsRedirect implements DialogCallback {
    public final int kind;
    public final Activity activity;

    public SettingsRedirect(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (kind == 25) {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }

    @Override
    public void onCancel() {
    }
}
