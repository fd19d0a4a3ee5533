/*
 * View contract for the new-feature screen; it adds nothing beyond SurveyView.
 */
package feature.request;

import app.ui.SurveyView;

public interface NewFeatureView extends SurveyView {
}
