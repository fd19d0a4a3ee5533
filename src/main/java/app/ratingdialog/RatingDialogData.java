/*
 * Immutable value record of one rating-dialog measurement: end timestamp, dialog duration and an
 * optional keyboard duration, all in microseconds. equals, hashCode and toString cover all three
 * fields, so records with equal values compare equal and hash alike.
 */
package app.ratingdialog;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogData {
    public final long endTimeStampMicros;
    /**
     * Nullable: RatingDialogTracker.report passes null on API 30+ when no keyboard time was
     * measured, and 0 below API 30.
     */
    public final Long keyboardDurationMicros;
    public final long dialogDurationMicros;

    /**
     * Argument order differs from field order: end, then dialog duration, then keyboard duration.
     */
    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData ratingDialogData = (RatingDialogData) obj;
        long otherEnd = ratingDialogData.endTimeStampMicros;
        long end = this.endTimeStampMicros;
        if (end != otherEnd) {
            return false;
        }
        long otherDialog = ratingDialogData.dialogDurationMicros;
        long dialog = this.dialogDurationMicros;
        if (dialog != otherDialog) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.keyboardDurationMicros, ratingDialogData.keyboardDurationMicros);
    }

    @Override
    public final int hashCode() {
        long end = this.endTimeStampMicros;
        // Folds the high and low 32 bits of each long, then multiplies by 31 per field. For
        // example, end 5, dialog 2 and keyboard null give 5*31=155, then (155+2)*31=4867, plus 0.
        int hash = ((int) (end ^ (end >>> 32))) * 31;
        long dialog = this.dialogDurationMicros;
        int combined = (hash + ((int) (dialog ^ (dialog >>> 32)))) * 31;
        Long keyboard = this.keyboardDurationMicros;
        return combined + (keyboard == null ? 0 : keyboard.hashCode());
    }

    @Override
    public final String toString() {
        return "RatingDialogData(endTimeStampMicros=" + this.endTimeStampMicros + ", dialogDurationMicros=" + this.dialogDurationMicros + ", keyboardDurationMicros=" + this.keyboardDurationMicros + ")";
    }
}
