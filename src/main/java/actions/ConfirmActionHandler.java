package actions;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.core.SessionStore;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.fragment.ActionCallback;
import com.torlarel.app.fragment.SettingsFragment;

/**
 * Positive action of a ConfirmDialogFragment; kind picks what confirming does. Kind 13: sign out
 * from the settings screen (notifications cancelled, stored session cleared, the app restarted at
 * the splash screen).
 */
public final class ConfirmActionHandler implements ActionCallback {
    public final int kind;
    public final Object target;

    public ConfirmActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 13: {
                SettingsFragment fragment = (SettingsFragment) target;
                Context context = fragment.getContext();
                // Notifications are cancelled only while the fragment still has a context.
                if (context != null) {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                }
                SessionStore.clearAll();
                fragment.startActivity(new Intent(fragment.requireContext(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
            }
            default:
                return;
        }
    }
}
