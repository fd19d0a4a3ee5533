package com.google.android.material.timepicker;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The time picker's keyboard-input step: o(), posted once the text
 * inputs are laid out (tasks.DispatchRunnable kind 17), focuses the hour field and shows the
 * keyboard.
 */
public final class HourInputFocuser {
    private final EditText hourInput;

    public HourInputFocuser(EditText hourInput) {
        this.hourInput = hourInput;
    }

    public void o() {
        hourInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) hourInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(hourInput, 0);
        }
    }
}
