package com.instabug.bug.view.reporting;

import android.os.Bundle;

import app.diagnostics2.BaseSession;
import app.reporting.ui.AskQuestionFragment;
import app.ui.ToolbarActivity;
import app.ui.frustration.FrustratingExperienceFragment;
import bugreport.ui.BugReportFragment;
import bugreport.ui.FragmentNavigator;
import bugreport.ui.ReportingPresenter;
import reporting.ReportingContainerView;

/**
 * The screen that hosts the bug report flow. Its presenter (bugreport.ui.ReportingPresenter) opens
 * the form the starting intent's process code asks for (com.instabug.library.process: 161
 * feedback, 162 bug, 163 ask a question, 164 frustrating experience, 167 a hanging bug resumed)
 * in the container it is told (setFragmentContainer). M discards the report being composed and
 * closes the screen; I0 is the discard confirmation on screen, if any.
 */
public class ReportingContainerActivity extends ToolbarActivity implements ReportingContainerView, callbacks.BugReportingCallback {
    public Object I0;
    /** The reporting presenter (it reads this field by this name). */
    public BaseSession presenter;
    private int fragmentContainer = com.instabug.bug.R.id.instabug_fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportingPresenter reportingPresenter = new ReportingPresenter(this);
        this.presenter = reportingPresenter;
        if (savedInstanceState == null) {
            reportingPresenter.onReportOptionSelected(getIntent().getIntExtra("com.instabug.library.process", -1));
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof ReportingPresenter) {
            ((ReportingPresenter) presenter).disposables.dispose();
        }
        super.onDestroy();
    }

    public void setFragmentContainer(int containerId) {
        this.fragmentContainer = containerId;
    }

    public void prepareFragmentContainer(int containerId) {
        setFragmentContainer(containerId);
    }

    /** The toolbar's title (a repro step preview shows its step's). */
    public void P(String title) {
        setTitle(title);
    }

    /** A screen opened over the form: the toolbar's navigation goes back to it. */
    public void N() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(com.instabug.bug.R.drawable.ibg_core_ic_back);
        }
    }

    /** The ask-a-question form, with what the user wrote so far. */
    public void openAskQuestion() {
        open(new AskQuestionFragment());
    }

    /** The frustrating-experience form, with what the user wrote so far. */
    public void openFrustrating() {
        open(new FrustratingExperienceFragment());
    }

    private void open(BugReportFragment fragment) {
        Bundle args = new Bundle();
        args.putString("bug_message", com.instabug.bug.n_2.e().a != null ? com.instabug.bug.n_2.e().a.message : null);
        fragment.setArguments(args);
        FragmentNavigator.addFragment(getSupportFragmentManager(), fragmentContainer, fragment, "a", false);
    }

    /** The thanks screen after a sent report (request 3940) closed: so does the report's screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3940) {
            finish();
        }
    }

    public void M() {
        com.instabug.bug.n_2.e().clear();
        finish();
    }
}
