package ef;

/**
 * The auto screen-recording settings (shrunk name, from app.login2.ScheduledTask kind
 * 13): maxDurationMs how much of a recording is kept; g(settings) reads it.
 */
public class a_2 {
    public long maxDurationMs;

    public a_2(long maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
    }

    public static long g(Object settings) {
        return ((a_2) settings).maxDurationMs;
    }
}
