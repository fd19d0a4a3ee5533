package callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.core.DialogCallback;
import app.discounts.ui.DiscountFeedFragment;

/**
 * Button callbacks of the discount feed's styled dialogs. Kind 4 is the "App Restart Required"
 * dialog: Continue relaunches the app's launcher activity in a new task. Kind 12 is the
 * communication-error dialog: Try Again reloads the feed, Dismiss closes it.
 */
public final class RectsHolder implements DialogCallback {
    public final int kind;
    public final DiscountFeedFragment fragment;

    public RectsHolder(int kind, DiscountFeedFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 4: {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity == null) {
                    return;
                }
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launch);
                }
                activity.finishAffinity();
                return;
            }
            default:
                this.fragment.onReload();
                return;
        }
    }
}
