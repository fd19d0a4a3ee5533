package app.dialogs;

import com.torlarel.app.fragment.ActionCallback;

import app.carwash.SubscriptionFragment2;

/**
 * Confirm action of a dialog, chosen by kind. Kind 7: the "change car wash package" dialog was
 * confirmed, so the subscription screen sends the change.
 */
public final class DialogResultCallback implements ActionCallback {
    public final int kind;
    public final Object target;

    public DialogResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        if (kind == 7) {
            ((SubscriptionFragment2) target).submitSubscription();
        }
    }
}
