package tracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A request manager's image loads (as Glide's RequestTracker keeps them): every load, held
 * weakly; the loads to begin once it resumes; whether it is paused.
 */
public final class RequestRegistry {
    public final Set requests = Collections.newSetFromMap(new WeakHashMap());
    public final Set pendingRequests = new HashSet();
    public boolean paused;
}
