/*
 * Supplies the bug-report screen's presenter and its texts: the presenter comes from
 * SdkHelpers.createConsentHandler, the prompt and hint are resolved to localized strings, and the
 * close and send descriptions are returned as string resource ids rather than text.
 */
package app.bugreport;

import app.util.SdkHelpers;

import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;

import com.instabug.bug.R;

public class BugReportConfig extends BugReportFragment {
    @Override
    public final BugReportPresenter createPresenter() {
        return SdkHelpers.createConsentHandler(this);
    }

    @Override
    public final String getPromptOptionsText() {
        return getLocalizedString(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public final String getReportHint() {
        return getLocalizedString(R.string.IBGReportBugHint);
    }

    @Override
    public final int getCloseButtonDescription() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public final int getSendButtonDescription() {
        return R.string.ibg_report_send_content_description;
    }
}
