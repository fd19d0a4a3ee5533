/*
 * Builds the answer buttons of the app-rating survey question. Rate opens the app's store listing
 * and records the answer "rate"; Later asks SurveyActivity to close the rating survey without
 * answering.
 */
package survey.rateus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import com.instabug.survey.ui.SurveyActivity;

import models.SurveyQuestion;
import survey.ui.QuestionScreen;

/**
 * As used by its callers (survey.ui.SurveyFragment, TouchSurveyFragment): the app-rating
 * survey's "rate us" screen: "rate" opens the app's store page and answers the survey, "later"
 * closes it through SurveyActivity.closeRatingSurvey.
 */
public class RateUsFragment extends QuestionScreen {
    @Override
    protected void addAnswerViews(LinearLayout container, SurveyQuestion question) {
        Button rate = new Button(container.getContext());
        // Labels come from the question's answers, the first for rate and the second for later,
        // with fixed English text when those are missing.
        rate.setText(question.answers != null && !question.answers.isEmpty() ? String.valueOf(question.answers.get(0)) : "Rate");
        rate.setOnClickListener(v -> {
            String packageName = container.getContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // Reached when no app handles the market scheme: the same listing opens as a web
                // page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            // The answer is recorded right after the store page starts.
            onAnswered("rate");
        });
        container.addView(rate);
        Button later = new Button(container.getContext());
        later.setText(question.answers != null && question.answers.size() > 1 ? String.valueOf(question.answers.get(1)) : "Later");
        later.setOnClickListener(v -> {
            // Later does nothing without a survey or outside SurveyActivity.
            if (survey != null && getActivity() instanceof SurveyActivity) {
                ((SurveyActivity) getActivity()).closeRatingSurvey(survey);
            }
        });
        container.addView(later);
    }
}
