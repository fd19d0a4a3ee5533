package tasks;

/** A repro-steps configuration: whether repro steps (RensaFen) recording is on. */
public interface ReproConfigurations {
    boolean isRensaFenEnabled();

    /** Whether a report's repro screenshots (its visual user steps) are attached: the RensaFen flag. */
    default boolean isEnabled() {
        return isRensaFenEnabled();
    }

    /**
     * Whether a report takes the recorded repro interactions (its steps); a configuration without
     * a flag of its own for them takes them with RensaFen.
     */
    default boolean isInteractionsEnabled() {
        return isRensaFenEnabled();
    }

    /** The counters are kept while the SDK is enabled. */
    default boolean isAnalyticsEnabled() {
        return state.SdkState.isEnabled();
    }

    /** Bug reporting follows the repro-steps flag unless the configuration holds its own. */
    default boolean isBugReportingEnabled() {
        return isRensaFenEnabled();
    }

    /** 1 while repro steps (RensaFen) record, else 2. */
    default int getReportingMode() {
        return isRensaFenEnabled() ? 1 : 2;
    }

    default boolean isScreenshotEnabled() {
        return isRensaFenEnabled();
    }

    default boolean isExtraScreenshotsEnabled() {
        return isRensaFenEnabled();
    }
}
