/*
 * Clears the error shown on a TextInputLayout when the attached view is clicked; both action
 * values take the same path, so the stored code does not change the result.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearErrorClickListener implements View.OnClickListener {
    public final int action;
    public final TextInputLayout layout;

    public ClearErrorClickListener(TextInputLayout textInputLayout, int i) {
        this.action = i;
        this.layout = textInputLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.layout.setError(null);
                return;
            default:
                this.layout.setError(null);
                return;
        }
    }
}
