/*
 * Receives the date chosen in a DatePickerDialog, writes it into a text input using the field's
 * validation pattern, and asks the host fragment to recheck its submit state. The kind given to
 * the constructor picks the host type: 0 casts the host to ModalFragment, and any other value
 * casts it to RecoveryEmailFragment. A kind that does not match the host therefore throws
 * ClassCastException when a date is set. The shared Calendar is reused as scratch state for every
 * selection.
 */
package com.torlarel.app.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.Validation;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;

    public final Calendar calendar;
    public final Field field;
    public final TextInputEditText input;
    public final androidx.fragment.app.Fragment host;

    public DatePickerListener(Calendar calendar, Field field, TextInputEditText textInputEditText, androidx.fragment.app.Fragment fragment, int i) {
        this.kind = i;
        this.calendar = calendar;
        this.field = field;
        this.input = textInputEditText;
        this.host = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (this.kind) {
            case 0:
                Field field = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "$field");
                ModalFragment modalFragment = (ModalFragment) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalFragment, "this$0");
                Calendar calendar = this.calendar;
                // Clearing first drops the time fields, so only the picked day, month and year
                // reach the formatter. The constants 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH
                // and YEAR. The month is zero-based in both DatePicker and Calendar, so March
                // arrives as 2.
                calendar.clear();
                calendar.set(5, day);
                calendar.set(2, month);
                calendar.set(1, year);
                Validation validation = field.getValidation();
                // The pattern comes from the field's validation. With no validation the pattern is
                // null, and SimpleDateFormat's constructor throws NullPointerException for a null
                // pattern. Locale.US fixes the digits and month names whatever the device locale
                // is.
                String date = new SimpleDateFormat(validation != null ? validation.getFormat() : null, Locale.US).format(calendar.getTime());
                TextInputEditText textInputEditText = this.input;
                textInputEditText.setText(date);
                // This runs after setText, so the submit check sees the new date text.
                modalFragment.updateSubmitState();
                break;
            default:
                Field field2 = this.field;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field2, "$field");
                RecoveryEmailFragment recoveryEmailFragment = (RecoveryEmailFragment) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recoveryEmailFragment, "this$0");
                Calendar calendar2 = this.calendar;
                calendar2.clear();
                calendar2.set(5, day);
                calendar2.set(2, month);
                calendar2.set(1, year);
                Validation validation2 = field2.getValidation();
                String date2 = new SimpleDateFormat(validation2 != null ? validation2.getFormat() : null, Locale.US).format(calendar2.getTime());
                TextInputEditText textInputEditText2 = this.input;
                textInputEditText2.setText(date2);
                recoveryEmailFragment.updateSubmitState();
                break;
        }
    }
}
