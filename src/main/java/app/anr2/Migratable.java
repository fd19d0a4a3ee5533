/*
 * Holds one migration record: a directory, a start time, a background flag and an optional info
 * timestamp, and serves the two MigrationInfo getters from these fields. equals and hashCode both
 * use all four fields, so two records are equal only when every field matches, and a null
 * timestamp matches only another null.
 */
package app.anr2;

import java.io.File;

public final class Migratable implements MigrationInfo {
    public final File directory;
    public final long startTime;
    public final boolean isBackground;
    public final Long infoTimeStamp;

    public Migratable(File directory, long startTime, boolean isBackground, Long infoTimeStamp) {
        // The constructor throws on a null directory, which lets hashCode call
        // directory.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "directory");
        this.directory = directory;
        this.startTime = startTime;
        this.isBackground = isBackground;
        this.infoTimeStamp = infoTimeStamp;
    }

    @Override
    public final Long getInfoTimeStamp() {
        return infoTimeStamp;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Migratable)) {
            return false;
        }
        Migratable otherMigratable = (Migratable) other;
        File directory = otherMigratable.directory;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directory, directory)) {
            return false;
        }
        if (startTime != otherMigratable.startTime) {
            return false;
        }
        if (isBackground != otherMigratable.isBackground) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(infoTimeStamp, otherMigratable.infoTimeStamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = directory.hashCode() * 31;
        long startTime = this.startTime;
        int backgroundFlag = this.isBackground ? 1 : 0;
        // The long start time is folded to an int by XOR-ing its high and low halves (startTime 1
        // gives 1), and the flag adds 1 or 0. Each field is then multiplied by 31 before the next
        // is added.
        int result = ((hash + (int) (startTime ^ startTime >>> 32)) * 31 + (backgroundFlag != 0 ? 1 : backgroundFlag)) * 31;
        Long infoTimeStamp = this.infoTimeStamp;
        return result + (infoTimeStamp == null ? 0 : infoTimeStamp.hashCode());
    }

    @Override
    public final String toString() {
        return "Migratable(directory=" + directory + ", startTime=" + startTime + ", isBackground=" + isBackground + ", infoTimeStamp=" + infoTimeStamp + ")";
    }
}
