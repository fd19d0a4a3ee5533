/*
 * Value record of a named span with a start time and a duration; the constructor shown always sets
 * startTimeNano to 0. equals, hashCode and toString all cover the four fields in the same order.
 */
package app.trace;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSpansEvent {

    public final String name;

    public final long startTime;

    public final long duration;

    public final long startTimeNano;

    /**
     * Parameters come as start, duration and then name, unlike the field order.
     */
    public FragmentSpansEvent(long startTime, long duration, String name) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.startTimeNano = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FragmentSpansEvent)) {
            return false;
        } else {
            FragmentSpansEvent event = (FragmentSpansEvent) other;
            // areEqual is null-safe here, but hashCode below dereferences name, so name must be
            // non-null for hashing.
            if (!Intrinsics.areEqual(this.name, event.name)) {
                return false;
            } else if (this.startTime != event.startTime) {
                return false;
            } else if (this.duration != event.duration) {
                return false;
            } else {
                return this.startTimeNano == event.startTimeNano;
            }
        }
    }

    @Override
    public int hashCode() {
        int nameHash = this.name.hashCode();
        long start = this.startTime;
        // Each long folds to an int by XOR of its two 32-bit halves before the 31-multiplier chain
        // combines them.
        int startHash = (int) (start ^ start >>> 32);
        long length = this.duration;
        int durationHash = (int) (length ^ length >>> 32);
        long startNano = this.startTimeNano;
        int startNanoHash = (int) (startNano ^ startNano >>> 32);
        return ((nameHash * 31 + startHash) * 31 + durationHash) * 31 + startNanoHash;
    }

    @Override
    public String toString() {
        return "FragmentSpansEvent(name=" + this.name + ", startTime=" + this.startTime + ", duration=" + this.duration + ", startTimeNano=" + this.startTimeNano + ')';
    }
}
