/*
 * Per-dialog survey state: the survey being answered plus an optional Play ReviewInfo for
 * launching in-app review.
 */
package app.survey3;

import app.diagnostics2.BaseSession;

import app.ui.BaseView;

import com.google.android.play.core.review.ReviewInfo;

import models.Survey;

public final class SurveyState extends BaseSession {
    public ReviewInfo reviewInfo;
    public Survey survey;

    public SurveyState(BaseView view) {
        super(view);
    }
}
