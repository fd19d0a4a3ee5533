package app.diagnostics2;

import android.os.Bundle;

/** An event the EventStore made (its name checked), ready to be parcelled. */
public class EventRecord extends DataLoadCoroutine {
    public EventRecord(String name, Bundle params, String origin, long timestamp) {
        super(name, params, origin, timestamp);
    }
}
