/*
 * Immutable MigrationInfo value that pairs a session start time with an optional exit-info
 * timestamp. Equality and hashing cover both fields, and a null timestamp equals only another
 * null.
 */
package app.anr2;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidSessionTime implements MigrationInfo {

    public final long startTime;

    public final Long infoTimeStamp;

    public InvalidSessionTime(long startTime, Long infoTimeStamp) {
        this.startTime = startTime;
        this.infoTimeStamp = infoTimeStamp;
    }


    @Override
    public final Long getInfoTimeStamp() {
        return this.infoTimeStamp;
    }


    @Override
    public final long getStartTime() {
        return this.startTime;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InvalidSessionTime)) {
            return false;
        }

        InvalidSessionTime otherTime = (InvalidSessionTime) other;

        if (this.startTime != otherTime.startTime) {
            return false;
        }

        if (!Intrinsics.areEqual(this.infoTimeStamp, otherTime.infoTimeStamp)) {
            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Folds startTime like Long.hashCode, multiplies by 31 and adds the timestamp hash, or 0
        // for null. Example: startTime 5 with a null timestamp gives 5 * 31 = 155.
        return (int) (this.startTime ^ this.startTime >>> 32) * 31 + (this.infoTimeStamp == null ? 0 : this.infoTimeStamp.hashCode());
    }


    @Override
    public final String toString() {
        return "Invalid(startTime=" + this.startTime + ", infoTimeStamp=" + this.infoTimeStamp + ")";
    }
}
