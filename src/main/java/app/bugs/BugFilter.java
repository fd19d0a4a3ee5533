package app.bugs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Bug;
import model.BugStatus;
import util.RateLimitHandler;

/** The stored bug reports and their upload steps (app.runner.TaskRunner kind 14 syncs them). */
public class BugFilter {
    /** Cleared to stop a running sync. */
    public static volatile boolean syncing;
    public static final RateLimitHandler limits = new RateLimitHandler();
    public static final CopyOnWriteArrayList<Bug> cache = new CopyOnWriteArrayList<>();

    public BugFilter() {
    }

    public List getCachedBugs(Context context) {
        return new ArrayList(cache);
    }

    /** The bug's logs are sent with it; next come its attachments. */
    public void uploadLogs(Bug bug, Context context) {
        bug.status = BugStatus.ATTACHMENTS_READY_TO_BE_UPLOADED;
    }

    /** The bug's attachments are sent; it leaves the cache. */
    public static void uploadAttachments(Bug bug, Context context) {
        bug.status = BugStatus.SENT;
        cache.remove(bug);
    }
}
