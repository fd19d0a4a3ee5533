package T5;

import M5.i_2;
import M5.j;

/** A stored event with its row id and context. */
public final class PersistedEvent {
    public final long a;
    public final j b;
    public final i_2 c;

    public PersistedEvent(long id, j transportContext, i_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
