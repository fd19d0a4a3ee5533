/*
 * Forwards a received event to one of two message senders, picking the path by kind. For kind 0
 * the target is a holder whose first role is a HashSet gate; an event name found there is encoded
 * and sent under "events" with code 2. Any other kind treats the target as a parcel and, unless
 * the event is excluded, sends its name, timestamp and params bundle with code 3.
 */
package app.events2;

import app.prefs.PrefsHolder;

import app.diagnostics2.EventCallback;
import app.diagnostics2.EventNameEncoder;

import app.eventnames.EventNameSet;

import android.os.Bundle;

import app.tasks3.ConditionalPropertyParcel;

import app.events.MultiRoleHolder;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {

    public final int kind;

    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) obj;
                // Names outside the set are dropped and no message is sent.
                if (((HashSet) multiRoleHolder.primary).contains(str2)) {
                    Bundle bundle2 = new Bundle();
                    EventNameSet eventNameSet = DropdownClickListener.excludedEvents;
                    String encode = EventNameEncoder.encode(str2, EventNameEncoder.mapping, EventNameEncoder.fallback);
                    // When the encoder has no result, the unencoded name is sent as it is.
                    if (encode != null) {
                        str2 = encode;
                    }
                    bundle2.putString("events", str2);
                    ((PrefsHolder) multiRoleHolder.secondary).send(2, bundle2);
                    return;
                }
                return;
            default:
                ConditionalPropertyParcel conditionalPropertyParcel = (ConditionalPropertyParcel) obj;
                // The third argument is never sent, yet a null there still suppresses the event;
                // the exclusion test runs on the name, not on that argument.
                if (str == null || DropdownClickListener.excludedEvents.contains(str2)) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str2);
                bundle3.putLong("timestampInMillis", j);
                bundle3.putBundle("params", bundle);
                ((PrefsHolder) conditionalPropertyParcel.messenger).send(3, bundle3);
                return;
        }
    }
}
