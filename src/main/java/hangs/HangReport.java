package hangs;

import java.util.ArrayList;
import java.util.List;

/**
 * A fatal hang: its local id, the server's id once sent, its sync state (0 new, 2 sent, 3 logs
 * sent), when it happened, and the thread samples taken while the main thread was blocked.
 */
public class HangReport {
    /** One thread sample; id is its row id once stored. */
    public static final class Sample {
        public long id = -1L;
        public final String threadName;
        public final String stackTrace;
        public final long timestamp;

        public Sample(String threadName, String stackTrace, long timestamp) {
            this.threadName = threadName;
            this.stackTrace = stackTrace;
            this.timestamp = timestamp;
        }
    }

    /** The samples taken. */
    public static final class Threads {
        public final List<Sample> samples = new ArrayList<>();
    }

    public final String id;
    public String serverId;
    public int syncState;
    public final long timestamp;
    public final String mainThreadStack;
    public final Threads threads = new Threads();

    public HangReport(String id, long timestamp, String mainThreadStack) {
        this.id = id;
        this.timestamp = timestamp;
        this.mainThreadStack = mainThreadStack;
    }
}
