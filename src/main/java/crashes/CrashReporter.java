package crashes;

/** The crash reporting component's holder; STATE is read to make sure it is set up. */
public final class CrashReporter {
    public static final int STATE = 1;

    private CrashReporter() {
    }
}
