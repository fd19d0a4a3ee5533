package com.google.android.material.datepicker;

/**
 * Project class (shrunk name of a merged SDK class, not Material's date picker): app.telemetry
 * EventStream's kind-4 constructor takes one; the owners of its other roles (the bug repository
 * of app.bugs.FrustratingBugs / app.util.SdkHelpers) add their members here.
 */
public class c_2 implements caching.CacheHandle {
    /** Which role this instance plays (12: app.util.SdkHelpers' shared cache); 0 otherwise. */
    public final int kind;

    public c_2() {
        this(0);
    }

    public c_2(int kind) {
        this.kind = kind;
    }
}
