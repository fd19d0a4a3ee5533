/*
 * Appends a report field to a list only when its value is not null, empty, "{}" or "[]".
 */
package app.clips.ui2;

import java.util.ArrayList;

import fields.ReportField;

public abstract class BugFieldFormatter {
    public static void addNonEmptyField(ReportField field, ArrayList arrayList) {
        String str = field.value;
        if (str != null && !str.isEmpty() && !field.value.equals("{}") && !field.value.equals("[]")) {
            // The label is rewritten on the field object itself before it is added, e.g. "user_id"
            // becomes "USER ID".
            field.label = field.label.toUpperCase().replace('_', ' ');
            arrayList.add(field);
        }
    }
}
