/*
 * Button click handler that pairs a dialog with an optional DialogCallback and an action code
 * fixed at construction. DialogHelper uses codes 0 and 1 for the styled dialog's two buttons, 2
 * for the delete confirmation and 3 for the animated dialog's OK button. Codes 0 and 1 run the
 * callback before dismissing; every other code dismisses first and then calls onConfirm.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler for dialog buttons.
 * Each action calls the matching callback method and dismisses the host dialog.
 */
public final class DialogActionListener implements android.view.View.OnClickListener {
    public final int action;
    public final DialogCallback callback;
    public final Dialog dialog;

    /**
     * @param callback optional action hook
     * @param dialog target dialog
     * @param action 0 # positive, 1 # negative, 2 # dismiss before callback
     */
    public DialogActionListener(DialogCallback callback, Dialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Example: action 1 with a callback runs onCancel and then dismisses; action 5 falls to
        // default and behaves exactly like 2.
        switch (this.action) {
            case 0:
                if (this.callback != null) {
                    this.callback.onConfirm();
                }
                dialog.dismiss();
                return;
            case 1:
                if (this.callback != null) {
                    this.callback.onCancel();
                }
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onConfirm();
                    return;
                }
                return;
            default:
                dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onConfirm();
                    return;
                }
                return;
        }
    }

    /**
     * Holds the same fields as the first constructor with the dialog passed first; DialogHelper
     * calls both argument orders.
     */
    public DialogActionListener(Dialog dialog, DialogCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }
}
