/*
 * Two-method hook that the dialog listeners and actions call when the user confirms or cancels.
 */
package app.core;

public interface DialogCallback {
    void onCancel();

    void onConfirm();
}
