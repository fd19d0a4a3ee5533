package sync;

import java.util.ArrayList;
import java.util.List;

/**
 * A session replay sync event: the sessions it is about.
 */
public class SyncEvent {
    public final List<String> sessionIds;

    public SyncEvent(List<String> sessionIds) {
        this.sessionIds = sessionIds != null ? sessionIds : new ArrayList<String>();
    }
}
