package traces;

/**
 * The custom-trace settings: how many custom traces may be stored, whether custom traces are
 * enabled, and whether the SDK records its own launch and feature traces.
 */
public final class TraceSettings {
    public final int customTracesCount;
    public final boolean enabled;
    public final boolean launchTrace;
    public final boolean featureTrace;

    /** The defaults: 15 traces, everything off. */
    public TraceSettings() {
        this(15, false, false, false);
    }

    public TraceSettings(int customTracesCount, boolean enabled, boolean launchTrace, boolean featureTrace) {
        this.customTracesCount = customTracesCount;
        this.enabled = enabled;
        this.launchTrace = launchTrace;
        this.featureTrace = featureTrace;
    }
}
