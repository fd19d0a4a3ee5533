package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Shows the given dialog on click (kind 0: the modal's date field opening its date picker).
 */
public final class DialogShowClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogShowClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
