/*
 * Click handler shared by both ConfirmDialogFragment buttons. Its mode picks the action, and every
 * mode dismisses the dialog first.
 */
package com.torlarel.app.fragment;

import android.view.View;

public final class DialogButtonListener
        implements View.OnClickListener {

    /**
     * 0 only dismisses; any other value dismisses and then calls the fragment's onConfirm.
     */
    public final int mode;
    public final ConfirmDialogFragment fragment;

    public DialogButtonListener(ConfirmDialogFragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConfirmDialogFragment fragment = this.fragment;
                fragment.dismiss();
                // Only checks that the callback is set; no action is taken.
                fragment.listener.getClass();
                return;
            default:
                ConfirmDialogFragment fragment2 = this.fragment;
                fragment2.dismiss();
                // Runs only after dismiss() has been requested, so the callback can start new UI
                // without the sheet still in front.
                fragment2.listener.onConfirm();
        }
    }
}
