package com.torlarel.app.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;
import com.torlarel.app.dialog.Field;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker result of the modal's "datetime_picker" field (kind 0): the chosen day is written
 * into the shared Calendar, shown in the field's edit text in the validation's format (or
 * MM/dd/yyyy when none is given), and the modal's submit state is checked again.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Field field;
    public final TextInputEditText editText;
    public final ModalFragment fragment;
    public final int kind;

    public DateSetListener(Calendar calendar, Field field, TextInputEditText editText, ModalFragment fragment, int kind) {
        this.calendar = calendar;
        this.field = field;
        this.editText = editText;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String pattern = field.getValidation() != null ? field.getValidation().getFormat() : null;
        if (pattern == null || pattern.isEmpty()) {
            pattern = "MM/dd/yyyy";
        }
        editText.setText(new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime()));
        fragment.updateSubmitState();
    }
}
