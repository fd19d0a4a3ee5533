package callbacks;

/**
 * As used by its callers: the screen hosting the bug reporting flow
 * (com.instabug.bug.view.reporting.ReportingContainerActivity), as the repro step preview
 * (bugreport.ui2.ReproStepPreviewFragment) finds it.
 */
public interface BugReportingCallback {
}
