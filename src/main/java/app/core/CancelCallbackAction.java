/*
 * Dialog action used by DialogHelper.showConfirmDialog: both overrides cancel the dialog, and c
 * then also calls onConfirm on the callback when one was given.
 */
package app.core;

import L4.m_2;
import app.util.Q5;

public final class CancelCallbackAction extends Q5 {
    /**
     * May be null, in which case c only cancels the dialog.
     */
    public final DialogCallback callback;

    public CancelCallbackAction(DialogCallback dialogCallback) {
        this.callback = dialogCallback;
    }

    @Override
    public final void b(m_2 dialog) {
        dialog.cancel();
    }

    @Override
    public final void c(m_2 dialog) {
        dialog.cancel();
        DialogCallback dialogCallback = this.callback;
        if (dialogCallback != null) {
            dialogCallback.onConfirm();
        }
    }
}
