package T5;

import M5.StoredTransportEvent;
import M5.j;

/** A stored event with its row id and context. */
public final class PersistedEvent {
    public final long a;
    public final j b;
    public final StoredTransportEvent c;

    public PersistedEvent(long id, j transportContext, StoredTransportEvent event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
