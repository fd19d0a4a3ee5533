/*
 * Keeps the crash module's shared services as single objects made at class load: one report
 * tracker and one attachments handler.
 */
package crashcore;

import attachments.AttachmentsHandler;
import core.LazyValue;
import tracking.ReportTracker;

/** The crash module's shared services. */
public final class CrashServiceLocator {
    public static final CrashServiceLocator instance = new CrashServiceLocator();
    private static final ReportTracker TRACKER = new ReportTracker();
    /**
     * Every call returns the one tracker above, never a new one.
     */
    public static final LazyValue reportTracker = () -> TRACKER;
    private static final AttachmentsHandler ATTACHMENTS = new AttachmentsHandler();

    private CrashServiceLocator() {
    }

    public static AttachmentsHandler getAttachmentsHandler() {
        return ATTACHMENTS;
    }
}
