/*
 * Opens the given date picker dialog on click. The kind 0 branch and the default branch do exactly
 * the same thing, so kind has no effect on the outcome.
 */
package com.torlarel.app.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final DatePickerDialog dialog;

    public DatePickerClickListener(DatePickerDialog datePickerDialog, int i) {
        this.kind = i;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                // checkNotNullParameter throws if the listener was built with a null picker, so
                // that mistake surfaces on the click rather than being silently ignored.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$picker");
                dialog.show();
                break;
            default:
                Dialog dialog2 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$picker");
                dialog2.show();
                break;
        }
    }
}
