/*
 * Picks one file from a session's SessionFiles: mode 0 returns the CP logs file and any other mode
 * returns the screenshots zip. This lets the two shared instances serve as file selectors, for
 * example for SessionPairBuilder.createRequest.
 */
package app.sessions3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionSource extends Lambda implements Function1 {

    public static final SessionSource nameSelector = new SessionSource(1, 0);
    public static final SessionSource sizeSelector = new SessionSource(1, 1);
    /** Selects the CP logs file (the logs upload). */
    public static final SessionSource LOGS = nameSelector;
    public final int mode;

    public SessionSource(int id, int mode) {
        super(id);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object dir) {
        switch (mode) {
            case 0: {
                SessionFiles d = (SessionFiles) dir;
                Intrinsics.checkNotNullParameter(d, "dir");
                return d.getCpLogsFile();
            }

            default: {
                SessionFiles d = (SessionFiles) dir;
                Intrinsics.checkNotNullParameter(d, "dir");
                return d.getScreenshotsZipFile();
            }
        }
    }
}
