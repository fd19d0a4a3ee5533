package app.actions;

import app.core.DialogCallback;

/**
 * Button hooks of the app's informational dialogs, chosen by kind. Kind 24: a "Success!" notice
 * (car wash queued, receipt e-mailed) whose only button just closes it - the dialog helpers
 * dismiss before calling back, so there is nothing left to do.
 */
public final class DialogAction implements DialogCallback {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
