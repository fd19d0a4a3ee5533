package app.startup;

/**
 * Start and end times of the SDK's startup steps (content-provider init of core, crash reporting
 * and APM; the builder's main-thread and background parts), recorded while the app starts and
 * reported once as launch traces. Zero means the step did not run.
 */
public final class StartupTraces {
    public static long coreInitStart;
    public static long coreInitEnd;
    public static long crInitStart;
    public static long crInitEnd;
    public static long apmInitStart;
    public static long apmInitEnd;
    public static long builderMainStart;
    public static long builderMainEnd;
    public static long builderBgStart;
    public static long builderBgEnd;
    /** Set once the traces above have been reported, so they are reported only once. */
    public static boolean tracesReported;

    public static long getBuilderMainStart() {
        return builderMainStart;
    }

    public static long getBuilderMainEnd() {
        return builderMainEnd;
    }
}
