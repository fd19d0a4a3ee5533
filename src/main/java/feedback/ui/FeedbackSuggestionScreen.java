/*
 * Turns the bug report fragment into a suggest-improvement screen by supplying its own close and
 * send descriptions, feedback header title and hint, all from R_2 string resources.
 */
package feedback.ui;

import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;

import com.instabug.bug.R_2;

import app.util.SdkHelpers;

public class FeedbackSuggestionScreen extends BugReportFragment {
    @Override
    public final int getCloseContentDescription() {
        return R_2.string.ibg_core_ic_close_suggest_improvement_content_description;
    }

    @Override
    public final int getSendContentDescription() {
        return R_2.string.ibg_suggestion_send_content_description;
    }

    @Override
    public final String getTitle() {
        return getLocalizedString(R_2.string.instabug_str_feedback_header);
    }

    @Override
    public final String getHint() {
        return getLocalizedString(R_2.string.IBGSuggestImprovementHint);
    }

    @Override
    public final BugReportPresenter createPresenter() {
        // The presenter comes from SdkHelpers.createConsentHandler, with this fragment passed in.
        return SdkHelpers.createConsentHandler(this);
    }
}
