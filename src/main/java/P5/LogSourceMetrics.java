package P5;

import java.util.List;

/** The dropped events of one log source. */
public final class LogSourceMetrics {
    public static final int c = 0;
    public final List a;
    public final String b;

    public LogSourceMetrics(List droppedLogs, String logSource) {
        this.a = droppedLogs;
        this.b = logSource;
    }
}
