package storage;

import java.util.List;

import sessions.DataController;

/** Has one data controller drop the data it keeps for the listed sessions (kind 1). */
public final class ClearSessionsTask implements Runnable {
    public final DataController controller;
    public final List sessionIds;
    public final int kind;

    public ClearSessionsTask(DataController controller, List sessionIds, int kind) {
        this.controller = controller;
        this.sessionIds = sessionIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.dropSessionData(sessionIds);
    }
}
