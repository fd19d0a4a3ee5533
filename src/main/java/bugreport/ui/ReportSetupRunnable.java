/*
 * Runs one of two setup steps for a BugReportFragment. Kind 0 works out which email to prefill,
 * posts it to the UI thread, and then posts kind 1. Kind 1 attaches a BugTextWatcher to the
 * description view.
 */
package bugreport.ui;

import android.widget.TextView;

import com.instabug.bug.n_2;

import app.concurrent2.IoExecutor;

import app.wrapper.FeatureState;

import kotlin.text.StringsKt;

import state.ReportState;

import app.task.TaskRunnable;

import app.state.SessionState;

import app.util.ThemeUtils;

public final class ReportSetupRunnable implements Runnable {
    public final int kind;
    public final BugReportFragment fragment;

    public ReportSetupRunnable(BugReportFragment bugReportFragment, int i) {
        this.kind = i;
        this.fragment = bugReportFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BugReportFragment bugReportFragment = this.fragment;
        switch (i) {
            case 0:
                String identifiedEmail = SessionState.getIdentifiedEmail();
                String str = null;
                // A blank identified email is replaced by the session email only when the custom
                // identified email feature is disabled; otherwise no fallback is used.
                if (identifiedEmail == null || StringsKt.isBlank(identifiedEmail)) {
                    if (ThemeUtils.getFeatureStatus("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == FeatureState.DISABLED) {
                        identifiedEmail = SessionState.getEmail();
                    } else {
                        identifiedEmail = null;
                    }
                }
                if (n_2.e().a != null) {
                    ReportState state = n_2.e().a.state;
                    String email;
                    if (state != null) {
                        email = state.email;
                    } else {
                        email = null;
                    }
                    // The draft's own email wins over the identified one. For example, an empty
                    // draft email and an identified value of "x" prefill "x", and nothing is
                    // posted when both are missing.
                    if (email != null && !email.isEmpty()) {
                        str = email;
                    } else if (identifiedEmail != null && !identifiedEmail.isEmpty()) {
                        str = identifiedEmail;
                    }
                    if (str != null) {
                        IoExecutor.executeOnUi(new TaskRunnable(bugReportFragment, 4, str));
                    }
                }
                // Posted even when there is no draft, so the watcher is still attached.
                IoExecutor.executeOnUi(new ReportSetupRunnable(bugReportFragment, 1));
                return;
            default:
                TextView textView = bugReportFragment.descriptionView;
                // A missing description view leaves the fragment without a watcher.
                if (textView != null) {
                    textView.addTextChangedListener(new BugTextWatcher(bugReportFragment, 0));
                    return;
                }
                return;
        }
    }
}
