package T5;

import M5.StoredTransportEvent;
import M5.j;

/** A stored event with its row id and context (shrunk name). */
public final class b_2 {
    public final long a;
    public final j b;
    public final StoredTransportEvent c;

    public b_2(long id, j transportContext, StoredTransportEvent event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
