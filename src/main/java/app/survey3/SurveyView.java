/*
 * Shows a prompt from a message, a positive label and a negative label.
 */
package app.survey3;

import app.ui.BaseView;

public interface SurveyView extends BaseView {
    void showReviewDialog(String str, String str2, String str3);

    void showStoreRatingDialog(String str, String str2, String str3);
}
