package Cc;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Project class: the ids of the sessions already synced; b(id) records one. */
public class SyncedSessionIds {
    public final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());

    public void b(String id) {
        ids.add(id);
    }
}
