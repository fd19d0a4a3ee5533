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

    public static synchronized n_2 e() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** Starts a new report, replacing the current one. */
    public void f(Context context) {
        this.a = new BugReport();
    }

    /** Drops the current report. */
    public void clear() {
        this.a = null;
    }
}
