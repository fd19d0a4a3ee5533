package P5;

import java.util.List;

/** The dropped events of one log source (shrunk name). */
public final class e_2 {
    public static final int c = 0;
    public final List a;
    public final String b;

    public e_2(List droppedLogs, String logSource) {
        this.a = droppedLogs;
        this.b = logSource;
    }
}
