package da;

/**
 * A UI trace: the screen it measures, when it started and ended (microseconds; end
 * 0 while running) and the end state the trace handler gave it.
 */
public final class UiTrace {
    public final String name;
    public final long startMicros;
    public long endMicros;
    public Object endState;

    public UiTrace(String name, long startMicros) {
        this.name = name;
        this.startMicros = startMicros;
    }
}
