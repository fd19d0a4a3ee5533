/*
 * Handles button presses on the survey's rating dialogs by branching on the action code it was
 * built with. Each branch reads the fragment's SurveyState, records the chosen answer on the
 * relevant question, and then moves the flow on or ends it. The review prompt's positive button
 * leads to the store prompt or to the in-app review, and its negative button leads to a follow-up
 * question. The store prompt's buttons either send the user to the store or just show thanks.
 * Every branch fetches the view through the state's weak reference, so once that reference is
 * cleared, nothing is shown beyond the answer recording.
 */
package app.survey3;

import app.runner.MultiFunction;
import app.runner.OnSuccessListener;

import com.google.android.gms.tasks.Task;

import android.content.DialogInterface;

import com.instabug.library.util.TimeUtils;

import response.SurveyResponse;

import app.ui.BaseActivity;

import java.lang.ref.WeakReference;

import app.util.ActivityToolbarSupport;
import app.util.InstabugBridge;


import app.wrapper.LastUploadTimeReader;

import response.EventType;
import response.ResponseEvent;

import models.Survey;
import models.SurveyQuestion;

import com.google.android.play.core.review.ReviewInfo;

import app.support.SupportUtils;

import app.core3.SurveyPrefs;

import app.performance.SurveysDbHelper;

import app.encoding.EncoderRegistry;

import surveys.ui.ThanksFragmentHost;

public final class SurveyDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button this listener handles
    public final int action;
    /**
     * Read on every click for its current state; when that state is null, any action does nothing.
     */
    public final RatingSurveyFragment fragment;

    public SurveyDialogClickListener(RatingSurveyFragment ratingSurveyFragment, int i) {
        this.action = i;
        this.fragment = ratingSurveyFragment;
    }


    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The codes come from RatingSurveyFragment. 0 and 1 are the store prompt's positive and
        // negative buttons, 2 is the review prompt's positive button, and anything else (3 there)
        // is its negative button.
        switch (this.action) {
            case 0:
                SurveyState state2 = fragment.state;
                if (state2 != null) {
                    Survey submissionManager = state2.survey;
                    // The store answer is the second question's first option when there are at
                    // least two questions and the first has options. If the second question has no
                    // options, the click ends here without logging.
                    if (submissionManager.questions != null && submissionManager.questions.size() >= 2 && ((SurveyQuestion) submissionManager.questions.get(0)).answers != null && !((SurveyQuestion) submissionManager.questions.get(0)).answers.isEmpty()) {
                        if (((SurveyQuestion) submissionManager.questions.get(1)).answers == null || ((SurveyQuestion) submissionManager.questions.get(1)).answers.size() == 0) {
                            return;
                        }
                        ((SurveyQuestion) submissionManager.questions.get(1)).selectAnswer((String) ((SurveyQuestion) submissionManager.questions.get(1)).answers.get(0));
                    }
                    // A RATE event is appended, stamped in seconds and carrying the response's
                    // shown count, whether or not the answer selection above ran.
                    SurveyResponse surveyAnswer = submissionManager.response;
                    ResponseEvent surveyEvent = new ResponseEvent(EventType.RATE, TimeUtils.currentTimeSeconds(), surveyAnswer.shownCount);
                    surveyAnswer.log.events.add(surveyEvent);

                    // Obtain the SurveyView through SurveyState
                    SurveyView submissionList = (SurveyView) ((WeakReference) state2.viewRef).get();
                    if (submissionList != null) {
                        SurveyFragment surveyFragment = (SurveyFragment) submissionList;
                        // A context is needed to open the store; without one, neither the redirect
                        // nor the thanks screen happens.
                        if (surveyFragment.getContext() != null) {
                            long currentTimeMillis = TimeUtils.currentTimeMillis();
                            LastUploadTimeReader lastUploadTimeReader = new LastUploadTimeReader(currentTimeMillis);
                            // The bridge call runs before the store opens and receives a reader
                            // built from the current time in milliseconds.
                            InstabugBridge.run("Instabug.willRedirectToStore", lastUploadTimeReader);
                            SupportUtils.rateApp(surveyFragment.getContext());
                            ((ThanksFragmentHost) surveyFragment.callback).showThanks(submissionManager);
                        }
                    }
                }
                break;
            case 1:
                SurveyState state3 = fragment.state;
                if (state3 != null) {
                    Survey submissionManager2 = state3.survey;
                    // Declining the store needs two options on the first question and a non-empty
                    // option list on the second. It then records the second question's option at
                    // index 1 and shows thanks.
                    if (submissionManager2.questions != null && submissionManager2.questions.size() >= 2 && ((SurveyQuestion) submissionManager2.questions.get(0)).answers != null && ((SurveyQuestion) submissionManager2.questions.get(0)).answers.size() >= 2 && ((SurveyQuestion) submissionManager2.questions.get(1)).answers != null && ((SurveyQuestion) submissionManager2.questions.get(1)).answers.size() != 0) {
                        ((SurveyQuestion) submissionManager2.questions.get(1)).selectAnswer((String) ((SurveyQuestion) submissionManager2.questions.get(1)).answers.get(1));

                        // Display the thanks screen
                        SurveyView submissionList = (SurveyView) ((WeakReference) state3.viewRef).get();
                        if (submissionList != null) {
                            SurveyFragment surveyFragment = (SurveyFragment) submissionList;
                            ((ThanksFragmentHost) surveyFragment.callback).showThanks(submissionManager2);
                        }
                    }
                }
                break;
            case 2:
                SurveyState state4 = fragment.state;
                if (state4 != null) {
                    Survey submissionManager3 = state4.survey;
                    // The first question's first option is recorded as soon as its answer list
                    // exists, before the readiness check.
                    if (((SurveyQuestion) submissionManager3.questions.get(0)).answers != null) {
                        ((SurveyQuestion) submissionManager3.questions.get(0)).selectAnswer((String) ((SurveyQuestion) submissionManager3.questions.get(0)).answers.get(0));
                    }
                    // When SurveyPrefs is not ready, the store and review steps are skipped and
                    // the final else branch goes straight to thanks.
                    if (SurveyPrefs.isReady()) {
                        // Without in-app review, the second question becomes the store prompt: its
                        // title is the message and its first two options are the buttons. For
                        // example, title "Rate us?" with options ["Sure", "Later"] gives a dialog
                        // with those two buttons.
                        if (!submissionManager3.reviewEnabled) {
                            if (submissionManager3.questions != null && submissionManager3.questions.size() >= 2) {
                                SurveyQuestion questionCommitListener = (SurveyQuestion) submissionManager3.questions.get(1);

                                // Access the view through the SurveyState
                                SurveyView view = (SurveyView) ((WeakReference) state4.viewRef).get();
                                if (view != null && questionCommitListener != null && questionCommitListener.answers != null && questionCommitListener.answers.size() >= 2) {
                                    view.showStoreRatingDialog(questionCommitListener.title, (String) questionCommitListener.answers.get(0), (String) questionCommitListener.answers.get(1));
                                }
                            }
                        } else {
                            // Show thanks fragment
                            SurveyView submissionList = (SurveyView) ((WeakReference) state4.viewRef).get();
                            // With in-app review, the thanks screen is shown first, and the Play
                            // review flow is launched afterwards.
                            if (submissionList != null) {
                                Survey subManager = state4.survey;
                                if (subManager != null) {
                                    SurveyFragment surveyFragment = (SurveyFragment) submissionList;
                                    ((ThanksFragmentHost) surveyFragment.callback).showThanks(subManager);
                                }
                            }

                            SurveyView view = (SurveyView) ((WeakReference) state4.viewRef).get();
                            if (view != null) {
                                ReviewInfo launchReviewFlow = state4.reviewInfo;
                                // setupViews starts reviewInfo as null; while it is still null, no
                                // review flow is launched here.
                                if (launchReviewFlow != null) {
                                    SurveyFragment baseFragment = (SurveyFragment) view;
                                    if (baseFragment.getHostActivity() != null) {
                                        BaseActivity hostActivity1 = baseFragment.getHostActivity();
                                        ReviewInfo reviewInfo = state4.reviewInfo;
                                        SurveysDbHelper surveysDbHelper = new SurveysDbHelper(13);
                                        try {
                                            // Any exception from getting the review manager or
                                            // launching the flow is logged under the surveys tag
                                            // and not propagated. Success or failure of the
                                            // returned Task goes to the registered listeners.
                                            Task manager = ActivityToolbarSupport.getSharedDependencies(hostActivity1).launchReviewFlow(hostActivity1, reviewInfo);
                                            manager.addOnSuccessListener(new OnSuccessListener(12, surveysDbHelper));
                                            manager.addOnFailureListener(new MultiFunction(18, surveysDbHelper));
                                        } catch (Exception e) {
                                            StringBuilder sb = new StringBuilder("GooglePlay in-app review request failed due to error: ");
                                            EncoderRegistry.logException(e, sb, "IBG-Surveys");
                                        }
                                    }
                                }
                            }
                        }

                    } else if (submissionManager3.questions != null && !submissionManager3.questions.isEmpty() && ((SurveyQuestion) submissionManager3.questions.get(0)).answers != null && !((SurveyQuestion) submissionManager3.questions.get(0)).answers.isEmpty()) {
                        ((SurveyQuestion) submissionManager3.questions.get(0)).selectAnswer((String) ((SurveyQuestion) submissionManager3.questions.get(0)).answers.get(0));

                        // When prefs are not ready, the first option is recorded again, and the
                        // thanks screen follows if the view is still present.
                        SurveyView submissionList = (SurveyView) ((WeakReference) state4.viewRef).get();
                        if (submissionList != null) {
                            SurveyFragment surveyFragment = (SurveyFragment) submissionList;
                            ((ThanksFragmentHost) surveyFragment.callback).showThanks(submissionManager3);
                        }
                    }
                }
                break;
            default:
                SurveyState state5 = fragment.state;
                if (state5 != null) {
                    Survey survey = state5.survey;
                    // Declining the review records the first question's second option and then
                    // moves on to a follow-up question.
                    if (survey.questions != null && !survey.questions.isEmpty()) {
                        SurveyQuestion question = (SurveyQuestion) survey.questions.get(0);
                        if (question != null && question.answers != null && question.answers.size() >= 2) {
                            question.selectAnswer((String) question.answers.get(1));

                            // Access the view through the SurveyState
                            SurveyView view = (SurveyView) ((WeakReference) state5.viewRef).get();
                            if (view != null) {
                                SurveyFragment surveyFragment = (SurveyFragment) view;
                                SurveyQuestion nextQuestionAfterAnswering = null;

                                // Fetch the next question
                                if (survey.isValid()) {
                                    // The follow-up depends on review mode: with reviewEnabled it
                                    // is question 1, otherwise question 2, because question 1
                                    // holds the store prompt in that mode. Only a survey that
                                    // passes isValid gets a follow-up.
                                    nextQuestionAfterAnswering = (SurveyQuestion) (survey.reviewEnabled ? survey.questions.get(1) : survey.questions.get(2));
                                }

                                // Fragment manager should not be null
                                if (surveyFragment.getFragmentManager() == null || nextQuestionAfterAnswering == null) {
                                    // Without a fragment manager, the follow-up question is
                                    // dropped instead of shown.
                                    return;
                                }

                                // Show the next question
                                surveyFragment.showQuestionDialog(survey, nextQuestionAfterAnswering);
                            }
                        }
                    }
                }
                break;
        }
    }
}
