package app.popup;

import app.core.DialogCallback;

/**
 * Told when the popup's action button was pressed; as a dialog callback, the dialog's confirm
 * button is that action.
 */
public interface PopupCallback extends DialogCallback {
    void onAction();

    @Override
    default void onConfirm() {
        onAction();
    }
}
