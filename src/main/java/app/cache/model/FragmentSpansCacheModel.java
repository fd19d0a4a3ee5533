/*
 * Value object for one fragment's spans in the session cache. id, name and sessionId are fixed at
 * construction, while events starts as an empty mutable list that callers can add to. equals,
 * hashCode and toString all cover all four fields, events included.
 */
package app.cache.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.N2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Model representing a fragment's span information as stored in the session cache.
 */
public final class FragmentSpansCacheModel {

    /**
     * The unique identifier of the instance.
     */
    public final long id;
    /**
     * The name of the instance.
     */
    public final String name;
    /**
     * The session id of the instance.
     */
    public final long sessionId;
    /**
     * The events associated with the instance.
     */
    public final List events;

    public FragmentSpansCacheModel(long id, long sessionId, String name) {

        // A new list per instance, so two models never share event storage.
        List eventB = new ArrayList();
        this.id = id;
        this.name = name;
        this.sessionId = sessionId;
        this.events = eventB;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpansCacheModel)) {
            return false;
        }
        FragmentSpansCacheModel fragmentSpansCacheModel = (FragmentSpansCacheModel) obj;
        if (this.id != fragmentSpansCacheModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fragmentSpansCacheModel.name)) {
            return false;
        }
        if (this.sessionId != fragmentSpansCacheModel.sessionId) {
            return false;
        }
        // Events compare by list content, so models with the same ids and name but different
        // events are not equal.
        if (!Intrinsics.areEqual(this.events, fragmentSpansCacheModel.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Each long is folded to an int by XOR-ing its high 32 bits into the low ones, e.g. id 5
        // gives 5; the running value is multiplied by 31 between fields.
        int hash = N2_2.q(
                ((int) (id ^ (id >>> 32))) * 31,
                this.name,
                31);
        long sessionId = this.sessionId;
        // events is hashed by content, so adding an event changes hashCode, and hash lookups made
        // with the old value can miss the model.
        return this.events.hashCode() + (hash + ((int) (sessionId ^ (sessionId >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        // Output looks like FragmentSpansCacheModel(id=1, name=a, sessionId=2, events=[]).
        StringBuilder sb = new StringBuilder("FragmentSpansCacheModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(')');
        return sb.toString();
    }
}
