/*
 * Formats a date field as MM/DD/YYYY while the user types. Each change strips everything but
 * digits and fills the unused positions from the MMDDYYYY placeholder. Once eight digits exist, it
 * clamps month, day and year into a real date. The result is written back into the owner's date
 * field. previousText remembers that result, so the watcher can recognise its own setText and skip
 * it.
 */
package com.torlarel.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

public final class DateMaskWatcher implements TextWatcher {
    public final RegistrationFragment owner;

    /**
     * Last text this watcher wrote; matching incoming text breaks the setText feedback loop, and
     * its digits reveal edits that removed only a separator.
     */
    public String previousText;

    /**
     * Reused for each full date to find how many days the chosen month has.
     */
    public final Calendar calendar;

    public DateMaskWatcher(RegistrationFragment owner) {
        this.owner = owner;

        this.previousText = "";

        this.calendar = Calendar.getInstance();
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        RegistrationFragment registrationFragment = this.owner;

        // The regex drops every non-digit, dots included, so placeholder letters and slashes
        // vanish: "12/25/1YYYY" becomes "12251".
        String digits =
                charSequence.toString().equals(this.previousText)
                        ? null
                        : charSequence.toString().replaceAll("[^\\d.]|\\.", "");

        if (digits == null) {
            return;
        }

        String previousDigits = this.previousText;

        previousDigits = previousDigits.replaceAll("[^\\d.]|\\.", "");
        int digitCount = digits.length();
        // The cursor counts the digits plus one for each slash already passed at positions 2 and
        // 4: four digits give 4 + 2 = 6, just after "12/25/".
        int cursorPosition = digitCount;
        // Account for the separators that precede the typed digits.
        for (int position = 2; position <= digitCount && position < 6; position += 2) {
            cursorPosition++;
        }

        // The same digits as before mean only a slash was deleted, so the cursor steps back one
        // instead of moving forward.
        if (digits.equals(previousDigits)) {
            cursorPosition--;
        }

        String masked;

        // With fewer than eight digits, "1225" becomes "1225YYYY", which is later shown as
        // "12/25/YYYY"; an empty field shows "MM/DD/YYYY".
        if (digits.length() < 8) {

            StringBuilder placeholder =
                    new StringBuilder(digits)
                            .append("MMDDYYYY".substring(digits.length()));
            masked = placeholder.toString();

        } else {

            // Only the first eight digits are read, so a ninth typed digit is dropped.
            int month = Integer.parseInt(digits.substring(0, 2));
            int day = Integer.parseInt(digits.substring(2, 4));
            int year = Integer.parseInt(digits.substring(4, 8));

            int month2 = Math.min(month, 12);

            month2 = Math.max(1, month2);

            // The day is fixed to 1 before month and year change so the calendar cannot roll into
            // the following month; "02302023" then finds 28 days and becomes "02/28/2023".
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month2 - 1);

            // Year is clamped to 1900-2100 and month to 1-12, so the formatted value always has
            // two, two and four digits.
            year = Math.min(year, 2100);

            int minYear = Math.max(1900, year);

            calendar.set(Calendar.YEAR, minYear);

            int day2 = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            masked =
                    String.format(Locale.US, "%02d%02d%02d", month2, day2, minYear);
        }

        masked =
                masked.substring(0, 2)
                        + "/"
                        + masked.substring(2, 4)
                        + "/"
                        + masked.substring(4, 8);

        int selection = Math.max(cursorPosition, 0);

        // Stored before setText so the re-entrant onTextChanged sees equal text and returns at
        // once.
        this.previousText = masked;

        registrationFragment.dateField.setText(masked);

        EditText dateField = registrationFragment.dateField;
        // Selection is capped at the text length, which is 10 for a full mask.
        dateField.setSelection(Math.min(selection, this.previousText.length()));
    }
}
