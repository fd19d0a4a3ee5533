package com.instabug.bug.view.reporting;

import app.ui.ToolbarActivity;

/**
 * The screen that hosts the bug report flow. M discards the report being composed and closes the
 * screen; I0 is the discard confirmation on screen, if any.
 */
public class ReportingContainerActivity extends ToolbarActivity {
    public Object I0;

    public void M() {
        com.instabug.bug.n_2.e().clear();
        finish();
    }
}
