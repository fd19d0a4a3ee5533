package com.google.android.material.datepicker;

/**
 * Project class (shrunk name of a merged SDK class, not Material's date picker): app.telemetry
 * EventStream's kind-4 constructor takes one; the owners of its other roles (the bug repository
 * of app.bugs.FrustratingBugs / app.util.SdkHelpers) add their members here.
 */
public class c_2 {
}
