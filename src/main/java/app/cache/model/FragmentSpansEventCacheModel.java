/*
 * Immutable value object for one timed event in a fragment span, holding id, name, startTime,
 * duration and fragmentId. equals, hashCode and toString each use all five fields in that order,
 * so two events are equal only when every field matches.
 */
package app.cache.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.N2_2;

/**
 * Cache model representing a single event recorded for a fragment span.
 */
public final class FragmentSpansEventCacheModel {
    public final long duration;
    public final long fragmentId;
    public final long id;
    public final String name;
    public final long startTime;

    /**
     * startTime and duration are adjacent long parameters, so passing them in swapped order still
     * compiles.
     */
    public FragmentSpansEventCacheModel(
            long id,
            String name,
            long startTime,
            long duration,
            long fragmentId) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.fragmentId = fragmentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpansEventCacheModel)) {
            return false;
        }
        FragmentSpansEventCacheModel compositeKey = (FragmentSpansEventCacheModel) obj;
        if (this.id != compositeKey.id) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.name, compositeKey.name)) {
            return false;
        }
        if (this.startTime != compositeKey.startTime) {
            return false;
        }
        if (this.duration != compositeKey.duration) {
            return false;
        }
        if (this.fragmentId != compositeKey.fragmentId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its upper and lower 32 bits, e.g. 0x1_00000001
        // folds to 0; the running value is multiplied by 31 before the next field is added.
        long id = this.id;
        int hash = N2_2.q(
                ((int) (id ^ (id >>> 32))) * 31,
                this.name,
                31);
        long startTime = this.startTime;
        int hashWithStart = (hash + ((int) (startTime ^ (startTime >>> 32)))) * 31;
        long duration = this.duration;
        int hashWithDuration = (hashWithStart + ((int) (duration ^ (duration >>> 32)))) * 31;
        long fragmentId = this.fragmentId;
        // The last field is added without a further multiply by 31.
        return hashWithDuration + ((int) (fragmentId ^ (fragmentId >>> 32)));
    }

    @Override
    public final String toString() {
        // Output looks like FragmentSpansEventCacheModel(id=1, name=a, startTime=0, duration=5,
        // fragmentId=2).
        StringBuilder sb = new StringBuilder("FragmentSpansEventCacheModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", fragmentId=");
        sb.append(this.fragmentId);
        sb.append(')');
        return sb.toString();
    }
}
