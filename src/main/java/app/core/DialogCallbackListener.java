/*
 * Click handler that dismisses a dialog and notifies an ApmDatabase through its onConfirm or
 * onCancel. Which constructor is called, told apart only by argument order, fixes the mode.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import ee.ApmDatabase;

public final class DialogCallbackListener implements android.view.View.OnClickListener {
    public final ApmDatabase callback;
    public final Dialog dialog;
    public final int mode;

    /**
     * Mode 0: the dialog is dismissed first, then onConfirm runs.
     */
    public DialogCallbackListener(Dialog dialog, ApmDatabase apmDatabase) {
        this.mode = 0;
        this.dialog = dialog;
        this.callback = apmDatabase;
    }

    /**
     * Mode 1: onCancel runs before the dismiss. The callback is not null-checked, so it has to be
     * set.
     */
    public DialogCallbackListener(ApmDatabase apmDatabase, Dialog dialog) {
        this.mode = 1;
        this.callback = apmDatabase;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.callback.onConfirm();
                return;
            default:
                this.callback.onCancel();
                this.dialog.dismiss();
                return;
        }
    }
}
