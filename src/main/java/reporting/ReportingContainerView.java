package reporting;

import app.ui.SurveyView;

/** View contract of the bug reporting screen (ReportingContainerActivity) for its presenter. */
public interface ReportingContainerView extends SurveyView {
}
