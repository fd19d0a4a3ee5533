/*
 * Holds timing for one app-launch stage plus an optional screen name, with value-style equals,
 * hashCode and toString over all four fields. The constructor takes a bit mask that swaps chosen
 * arguments for defaults, and the end time always starts at zero, so it has to be assigned
 * afterwards through the public field.
 */
package apm.data;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchStageDetails {
    public long stageStartTimeStampMicro;
    public long stageStartTimeMicro;
    public long stageEndTimeMicro;
    public final String stageScreenName;

    // bits of defaultsMask select the default value for the matching parameter
    public AppLaunchStageDetails(
            long stageStartTimeStampMicro,
            long stageStartTimeMicro,
            String stageScreenName,
            int defaultsMask) {
        // Bit 1 zeroes the timestamp, bit 2 zeroes the start time and bit 8 nulls the screen name;
        // for example mask 3 keeps only the screen name, and mask 0 keeps every argument.
        long startTimeStamp = (defaultsMask & 1) != 0 ? 0L : stageStartTimeStampMicro;
        long startTime = (defaultsMask & 2) != 0 ? 0L : stageStartTimeMicro;
        String screenName = (defaultsMask & 8) != 0 ? null : stageScreenName;
        this.stageStartTimeStampMicro = startTimeStamp;
        this.stageStartTimeMicro = startTime;
        this.stageEndTimeMicro = 0L;
        this.stageScreenName = screenName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppLaunchStageDetails)) {
            return false;
        }
        AppLaunchStageDetails other = (AppLaunchStageDetails) o;
        if (stageStartTimeStampMicro != other.stageStartTimeStampMicro) {
            return false;
        }
        if (stageStartTimeMicro != other.stageStartTimeMicro) {
            return false;
        }
        if (stageEndTimeMicro != other.stageEndTimeMicro) {
            return false;
        }
        // Null-safe string comparison, so two null screen names count as equal.
        if (!Intrinsics.areEqual(stageScreenName, other.stageScreenName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XORing its high and low 32 bits, and the parts are combined with
        // multiplier 31; a null name adds 0. Because the time fields are public and mutable, the
        // hash changes when they are reassigned.
        long startTimeStamp = this.stageStartTimeStampMicro;
        long startTime = this.stageStartTimeMicro;
        long endTime = this.stageEndTimeMicro;
        String screenName = stageScreenName;
        return (((int) (startTimeStamp ^ startTimeStamp >>> 32) * 31 + (int) (startTime ^ startTime >>> 32)) * 31
                + (int) (endTime ^ endTime >>> 32)) * 31
                + (screenName == null ? 0 : screenName.hashCode());
    }

    @Override
    public final String toString() {
        // Appends the screen name, which may be null, and then the closing
        // parenthesis.
        return new StringBuilder("AppLaunchStageDetails(stageStartTimeStampMicro=")
                .append(stageStartTimeStampMicro)
                .append(", stageStartTimeMicro=").append(stageStartTimeMicro)
                .append(", stageEndTimeMicro=").append(stageEndTimeMicro)
                .append(", stageScreenName=").append(stageScreenName).append(')').toString();
    }
}
