package callbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The report categories the host app set locally (used when no remote categories are cached).
 * One process-wide instance.
 */
public final class LocalReportSettings {
    private static LocalReportSettings instance;

    /** Categories set by the app; empty until it sets some. */
    public final List categories = new ArrayList();

    public static synchronized LocalReportSettings getInstance() {
        if (instance == null) {
            instance = new LocalReportSettings();
        }
        return instance;
    }
}
