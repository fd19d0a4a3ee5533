package Cc;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Project class (shrunk name): the ids of the sessions already synced; b(id) records one. */
public class d_2 {
    public final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());

    public void b(String id) {
        ids.add(id);
    }
}
