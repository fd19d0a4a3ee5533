/*
 * Shows the bug-report form as an ask-a-question screen: its presenter comes from
 * SdkHelpers.createConsentHandler given this fragment, and its prompt is the localized
 * ask-a-question string.
 */
package app.reporting.ui;

import app.util.SdkHelpers;
import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;

/** The ask-a-question form (ReportingContainerActivity.openAskQuestion; the question presenter). */
public final class AskQuestionFragment extends BugReportFragment implements ConsentEventMarker {
    @Override
    public BugReportPresenter createPresenter() {
        return SdkHelpers.createConsentHandler(this);
    }

    @Override
    public String getPromptOptionsText() {
        return getLocalizedString(com.instabug.bug.R.string.instabug_str_ask_a_question);
    }
}
