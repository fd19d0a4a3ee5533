package session.monitoring;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Counts an item dropped because the session's storage limit was reached, on the session's
 * analytics: sessionDropTracker for logs (session storage), eventDropTracker for screenshots
 * (screenshots storage).
 */
public final class DropTrackingFunction implements Function1<AnalyticsBuilder, Unit> {
    public static final Function1 sessionDropTracker = new DropTrackingFunction(false);
    public static final Function1 eventDropTracker = new DropTrackingFunction(true);

    private final boolean screenshots;

    private DropTrackingFunction(boolean screenshots) {
        this.screenshots = screenshots;
    }

    @Override
    public Unit invoke(AnalyticsBuilder analytics) {
        if (this.screenshots) {
            analytics.screenshotsStorageViolationDrops++;
        } else {
            analytics.sessionStorageViolationDrops++;
        }
        return Unit.INSTANCE;
    }
}
