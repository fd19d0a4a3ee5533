package actions;

import android.app.Dialog;
import android.os.Build;

import app.common.TaggedWorker;
import app.core.DialogHelper;
import app.core.SessionStore;
import app.utils.AppUtils;
import com.torlarel.app.fragment.ActionCallback;
import com.torlarel.app.fragment.SettingsFragment;
import holder.TaggedHolder;

/**
 * Positive action of a ConfirmDialogFragment; kind picks what confirming does. Kind 13: sign out
 * from the settings screen: the clear-cache request (the user's e-mail, the device id, the phone's
 * model and OS) goes with a progress dialog; TaggedWorker's answer handler signs out once the
 * server says logout.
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
                Dialog dialog = DialogHelper.createProgressDialog(fragment.requireActivity());
                fragment.rtServiceHolder.getRtService().clearCache(SessionStore.getUser().getUserData().getEmail(),
                        AppUtils.getAndroidId(fragment.requireContext()), Build.MODEL, Build.VERSION.RELEASE)
                        .enqueue(new TaggedWorker(12, new TaggedHolder(fragment), dialog, false));
                return;
            }
            default:
                return;
        }
    }
}
