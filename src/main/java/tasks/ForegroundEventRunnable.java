/*
 * Runs deferred work for a session tracker: mode 0 forwards to dispatchPending, and any other mode
 * records one application-foreground event if the tracker has one pending, then clears the pending
 * flag.
 */
package tasks;

public final class ForegroundEventRunnable implements Runnable {
    /**
     * 0 selects dispatchPending; every other value runs the foreground branch.
     */
    public final int mode;
    public final SessionTracker owner;

    public ForegroundEventRunnable(SessionTracker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.dispatchPending();
                return;
            default:
                SessionTracker tracker = this.owner;
                // A run that finds no pending foreground changes nothing, and the flag is cleared
                // only after the event has been recorded.
                if (tracker.pendingForeground) {
                    SessionEvent activeEvent = tracker.getActiveEvent();
                    // A started compose event receives the foreground event; otherwise it is kept as the last event.
                    if (activeEvent != null && "COMPOSE_STARTED".equals(activeEvent.type)) {
                        SessionEventBuilder builder = SessionEventFactory.create("APPLICATION_FOREGROUND");
                        // Copies the active event's screen and session, so the foreground entry
                        // joins the same context.
                        builder.screenName = activeEvent.screenName;
                        builder.sessionId = activeEvent.sessionId;
                        builder.message = "";
                        builder.userInitiated = false;
                        builder.extras = null;
                        activeEvent.addEvent(builder.build());
                    } else {
                        SessionEventBuilder builder = SessionEventFactory.create("APPLICATION_FOREGROUND");
                        builder.screenName = null;
                        builder.sessionId = null;
                        builder.message = "";
                        builder.userInitiated = false;
                        builder.extras = null;
                        // Without an active compose event, the new event has no screen or session
                        // and replaces lastEvent.
                        tracker.lastEvent = builder.build();
                    }

                    this.owner.pendingForeground = false;
                }
        }

    }
}
