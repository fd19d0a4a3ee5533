/*
 * Keeps a SurveyQuestionsFragment in step with its pager. On each page selection it records the
 * position, shows that question and updates progress. With accessibility on, it also moves focus
 * to the new page's question text. Scroll callbacks are ignored.
 */
package survey.ui;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.onboarding.OnboardingPagerAdapter;
import app.util.AccessibilityUtils;

import models.Survey;

import pager.OnPageChangeListener;

import surveys.ui.SurveyCallback;

public final class PageChangeListener implements OnPageChangeListener {
    public final SurveyQuestionsFragment fragment;
    public final Survey survey;

    public PageChangeListener(SurveyQuestionsFragment fragment, Survey survey) {
        this.fragment = fragment;
        this.survey = survey;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        SurveyQuestionsFragment questionsFragment = this.fragment;
        questionsFragment.currentPosition = i;
        if (questionsFragment.getActivity() != null && questionsFragment.getActivity() instanceof SurveyCallback) {
            ((SurveyCallback) questionsFragment.getActivity()).getClass();
        }
        questionsFragment.showQuestion(i, this.survey);
        questionsFragment.updateProgress(i);
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            OnboardingPagerAdapter adapter = questionsFragment.adapter;
            if (adapter != null) {
                // Adapter data is read as SurveyFragment pages in pager order. Page i's question
                // text then gets accessibility focus (action 64) and a selected event (type 4), so
                // a screen reader announces the new question.
                View view = ((SurveyFragment) ((ArrayList) adapter.data).get(i)).questionText;
                if (view != null) {
                    view.performAccessibilityAction(64, new Bundle());
                    view.sendAccessibilityEvent(4);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int i, float f) {
    }
}
