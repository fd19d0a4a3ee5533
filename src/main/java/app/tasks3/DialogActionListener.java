package app.tasks3;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import app.core.DialogCallback;

/**
 * Button handler of a confirm dialog, chosen by kind. Kind 21: the contacts permission was
 * declined before; confirming opens this app's page in the system settings so the user can grant
 * it there (target: the fragment that asked).
 */
public final class DialogActionListener implements DialogCallback {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (kind == 21) {
            Fragment fragment = (Fragment) target;
            if (fragment.getContext() == null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}
