package sync;

import java.util.List;

/**
 * The sessions whose recording ended and that may now be synced.
 */
public final class ReadyForSyncEvent extends SyncEvent {
    public ReadyForSyncEvent(List<String> sessionIds) {
        super(sessionIds);
    }
}
