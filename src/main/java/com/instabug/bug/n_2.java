package com.instabug.bug;

import android.content.Context;

import report.BugReport;

/**
 * Holds the bug report being composed (shrunk name): e() is the one manager, a the current
 * report (null when none), f starts a new one.
 */
public final class n_2 {
    private static n_2 instance;

    public BugReport a;
    /** A report left open by a hanging bug waits to be resumed (process 167). */
    public boolean hangingBugPending;

    /** The reporting screen shows the report again: it is being written. */
    public static void resumeReporting(Context context) {
        app.bugstate.ReportState.INSTANCE.active = true;
    }

    public static synchronized n_2 e() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** Starts a new report, replacing the current one. */
    public void f(Context context) {
        this.a = new BugReport();
        this.a.state = new state.ReportState();
        this.a.state.userSteps = tasks.SessionEvent.toJson(app.providers.PrefsFactory.getStepsTask().snapshotSteps());
    }

    /**
     * The sent report carries the visual steps' screenshots (the "vus" folder's step images) zipped, as
     * its VISUAL_USER_STEPS attachment (app.runner.DispatchTask2's b, given the zip's ef.c_2).
     */
    void attachVisualSteps(Context context) {
        java.io.File directory = app.providers.PrefsFactory.getInstance().getDirectory();
        java.io.File[] steps = directory == null ? null : directory.listFiles(java.io.File::isFile);
        if (steps == null || steps.length == 0) {
            return;
        }
        java.io.File zip = new java.io.File(context.getCacheDir(), "visual_user_steps.zip");
        try {
            app.files.FileOperation.zipFiles(zip, new java.util.ArrayList(java.util.Arrays.asList(steps)));
            new app.runner.DispatchTask2(this, this.a, context, 0).b(new ef.c_2(android.net.Uri.fromFile(zip), false));
        } catch (Exception e) {
            app.util.ErrorLogger.error("IBG-BR", "visual user steps couldn't be attached: " + e.getMessage());
        }
    }

    /**
     * Sends the current report: it is stored for upload (a model.Bug READY_TO_BE_SENT in
     * app.bugs.BugFilter.cache, titled with what the user wrote, with its type, its tags as
     * categories and its attachments) and the
     * bug upload runs (app.chat.sync.Callback task 17: UploadJob, app.runner.TaskRunner kind 14
     * posts it to /bugs). The report is then done.
     */
    public void send(Context context) {
        BugReport report = this.a;
        if (report == null) {
            return;
        }
        attachVisualSteps(app.wrapper.AppContextProvider.getContext());
        model.Bug bug = new model.Bug(report.id, report.message);
        bug.type = report.type;
        // The report's tags (the invocation's "Report a problem", "Ask a Question", ...) are its categories.
        if (report.I != null) {
            bug.categories.addAll(report.I);
        }
        bug.getAttachments().addAll(report.attachments);
        bug.reportedAt = String.valueOf(System.currentTimeMillis());
        bug.actionableConsents = report.actionableConsents;
        if (report.state != null) {
            bug.state = report.state;
        }
        bug.status = model.BugStatus.READY_TO_BE_SENT;
        app.bugs.BugFilter.cache.add(bug);
        this.a = null;
        app.concurrent2.IoExecutor.execute(new app.chat.sync.Callback(17));
    }

    /** Drops the current report. */
    public void clear() {
        this.a = null;
    }
}
