package migration;

import android.content.Context;
import app.telemetry.Report;
import java.io.File;

/** Builds a MigratedSession; the context may be null (the app token then comes from the report only). */
public final class MigratedSessionFactory {
    private MigratedSessionFactory() {
    }

    public static MigratedSession create(Context context, long startTime, String sessionId, Report report, File stateFile) {
        String appToken = report != null ? report.appToken : null;
        if (report != null && report.sessionId == null) {
            report.sessionId = sessionId;
        }
        return new MigratedSession(sessionId, startTime, report, stateFile, appToken);
    }
}
