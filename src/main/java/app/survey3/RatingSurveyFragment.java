/*
 * Shows a survey's two rating prompts on the host activity: the first review question and the
 * follow-up store-rating question. Both build an untitled alert with the given message and use the
 * second and third arguments as the positive and negative button labels. Each button gets a
 * SurveyDialogClickListener on this fragment, and its action code picks what the click does: 2 and
 * 3 for the review prompt, 0 and 1 for the store prompt.
 */
package app.survey3;

import dialogs.AlertBuilder;

import app.ui.BaseActivity;

public class RatingSurveyFragment extends SurveyHostFragment {

    @Override
    public final void showReviewDialog(String message, String title, String summary) {
        BaseActivity hostActivity = getHostActivity();
        // With no host activity, for example after detaching, no dialog is shown at all.
        if (hostActivity != null) {
            AlertBuilder alertBuilder = new AlertBuilder(hostActivity);
            alertBuilder.title = null;
            alertBuilder.message = message;
            alertBuilder.cancelable = false;

            SurveyDialogClickListener positiveClickListener = new SurveyDialogClickListener(this, 2);
            alertBuilder.positiveText = title;
            alertBuilder.positiveListener = positiveClickListener;

            SurveyDialogClickListener negativeClickListener = new SurveyDialogClickListener(this, 3);
            alertBuilder.negativeText = summary;
            alertBuilder.negativeListener = negativeClickListener;

            alertBuilder.show();
        }
    }

    @Override
    public final void showStoreRatingDialog(String message, String title, String summary) {
        BaseActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            AlertBuilder alertBuilder = new AlertBuilder(hostActivity);
            alertBuilder.title = null;
            alertBuilder.message = message;
            alertBuilder.cancelable = false;

            SurveyDialogClickListener positiveClickListener = new SurveyDialogClickListener(this, 0);
            alertBuilder.positiveText = title;
            alertBuilder.positiveListener = positiveClickListener;

            SurveyDialogClickListener negativeClickListener = new SurveyDialogClickListener(this, 1);
            alertBuilder.negativeText = summary;
            alertBuilder.negativeListener = negativeClickListener;

            alertBuilder.show();
        }
    }
}
