package app.scheduling;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Compose's lazy-layout saveable-state holder under its shrunk name (the library class is not
 * public): pending holds the keys of items composed before, whose saved state is kept; an item's
 * key goes back in when its effect is disposed (DisposeHandler kind 5).
 */
public final class TaskQueue {
    public final Set<Object> pending = new LinkedHashSet<>();
}
