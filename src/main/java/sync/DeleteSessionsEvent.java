package sync;

import java.util.List;

/**
 * The sessions whose replay data must be deleted (files, then the metadata row).
 */
public final class DeleteSessionsEvent extends SyncEvent {
    public DeleteSessionsEvent(List<String> sessionIds) {
        super(sessionIds);
    }
}
