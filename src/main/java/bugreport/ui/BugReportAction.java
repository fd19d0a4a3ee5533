/*
 * Lists bug-report actions: none, send bug, extra screenshot, record video.
 */
package bugreport.ui;

public enum BugReportAction {
    NONE,
    SEND_BUG,
    TAKE_EXTRA_SCREENSHOT,
    RECORD_VIDEO;
}
