package app.reporting2;

import tasks.ReproConfigurations;

/**
 * The bug-reporting settings the reporting flow reads: whether reporting is on, the consents
 * version, and whether repro steps (RensaFen) and their screenshots may be shown.
 */
public interface BugReportingConfigurations extends ReproConfigurations {
    boolean isScreenshotsAvailable();

    boolean shouldShowRensaFen();

    boolean isRensaFenAllowed();

    boolean isBugReportingEnabled();

    int getConsentsVersion();
}
