/*
 * Adds drag and tap handling to survey screens. setupViews makes this fragment the click listener
 * of the close button and dialog container, and their touch listener for dismissible surveys.
 * onTouch feeds each event to SwipeHelper and to a GestureDetector made on first use. handleResume
 * submits the survey and handleWait opens the full survey. onStop restores the placement for
 * QuestionFragment screens and resets SwipeHelper's shared height and touch start.
 */
package survey.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.clicks.AppGestureListener;
import app.tasks3.MultiCallbackDelegate;
import app.ui.BaseActivity;
import app.util.AccessibilityUtils;
import app.util.BitUtils;
import app.util.SwipeHelper;

import base.BasePresenter;

import choicequestion.ChoiceQuestionFragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import models.Survey;

import question.QuestionFragment;

import ratingquestion.RatingQuestionFragment;

import survey.rateus.RateUsFragment;

import surveys.ui.SurveyPlacement;
import surveys.ui.SurveyState;

import textquestion.TextQuestionFragment;

public abstract class TouchSurveyFragment extends SurveyFragment implements View.OnTouchListener {
    public ImageView partialCloseButton;
    public GestureDetector gestureDetector;

    /**
     * Puts the close button after the given view in accessibility traversal order. It does nothing
     * without accessibility, without the button, or below API 22, where the setter first appears.
     */
    public final void setTraversalAfter(int i) {
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            ImageView closeButton = this.partialCloseButton;
            if (closeButton != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                closeButton.setAccessibilityTraversalAfter(i);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.survey != null && getActivity() != null && (getActivity() instanceof SurveyActivity)) {
            // Only QuestionFragment screens restore a placement: an expanded survey returns to
            // PRIMARY, a collapsed one to PARTIAL with false as the flag.
            if (this instanceof QuestionFragment) {
                if (this.survey.isExpanded()) {
                    BaseActivity activity = (SurveyActivity) getActivity();
                    BasePresenter presenter = activity.presenter;
                    if (presenter != null) {
                        ((SurveyState) presenter).applySheetState(SurveyPlacement.PRIMARY, true);
                    }
                } else {
                    BaseActivity activity = (SurveyActivity) getActivity();
                    BasePresenter presenter = activity.presenter;
                    if (presenter != null) {
                        ((SurveyState) presenter).applySheetState(SurveyPlacement.PARTIAL, false);
                    }
                }
            }
            // -1 marks both values unset, so onTouch captures the layout height again on the next
            // touch.
            SwipeHelper.initialHeight = -1;
            SwipeHelper.touchStartY = -1.0f;
        }
    }

    @Override
    public void onClick(View view) {
        if (this.survey == null) {
            return;
        }
        int id = view.getId();
        // The close button closes an app rating survey shown by RateUsFragment and submits any
        // other survey through the presenter.
        if (id == R.id.survey_partial_close_btn) {
            Survey survey = this.survey;
            if (getActivity() != null) {
                if (survey.isAppRating() && this instanceof RateUsFragment) {
                    ((SurveyActivity) getActivity()).closeRatingSurvey(survey);
                } else {
                    BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyState) presenter).submitSurvey(survey);
                    }
                }
            }
        } else {
            // A tap on the dialog container always opens the full survey, a tap on the question
            // text may open it, and any other id is ignored. A missing presenter counts as
            // PRIMARY, so the tap then goes through.
            if (id != R.id.instabug_survey_dialog_container) {
                if (id != R.id.instabug_text_view_question || getActivity() == null) {
                    return;
                }
                BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
                // A tap on the question is ignored while the survey is shown in the secondary placement
                if ((presenter != null ? ((SurveyState) presenter).state : SurveyPlacement.PRIMARY) == SurveyPlacement.SECONDARY) {
                    return;
                }
            }
            showSurveyFragment(this.survey, false);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) {
            return false;
        }
        // The keyboard is hidden on every touch before the drag is handled.
        BitUtils.hideKeyboard(getActivity());
        boolean isPartialLayout = isPartialLayout();
        Reference fragmentReference = SwipeHelper.fragmentReference;
        // The first fragment touched after the reference is cleared or collected becomes
        // SwipeHelper's target. Later fragments leave it in place.
        if (fragmentReference == null || fragmentReference.get() == null) {
            SwipeHelper.fragmentReference = new WeakReference<>(this);
        }
        // The resized view is the direct parent for partial layouts and the fourth ancestor for
        // full ones, so the layout nesting must keep that depth.
        View view2 = (View) (!isPartialLayout ? view.getParent().getParent().getParent().getParent() : view.getParent());
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        // The height is captured once and kept for later touches until onStop resets it to -1.
        if (SwipeHelper.initialHeight == -1) {
            SwipeHelper.initialHeight = layoutParams.height;
        }
        SwipeHelper.handleTouch(motionEvent, isPartialLayout, false, this, view2, layoutParams);
        // The detector is built on the first touch that has a context and is then reused. It wraps
        // this fragment in MultiCallbackDelegate and AppGestureListener.
        if (this.gestureDetector == null && getContext() != null) {
            this.gestureDetector = new GestureDetector(getContext(), new AppGestureListener(new MultiCallbackDelegate(this)));
        }
        GestureDetector detector = this.gestureDetector;
        if (detector != null) {
            detector.onTouchEvent(motionEvent);
        }
        // Returning true consumes every event once an activity exists, so the rest of the touch
        // sequence keeps arriving here.
        return true;
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        super.setupViews(view, bundle);
        this.partialCloseButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        if (!(this.partialCloseButton == null || this.survey == null)) {
            setTraversalAfter(this.partialCloseButton.getRootView().getId());
            // Only dismissible surveys show the close button and accept drags on the container.
            // Taps on the container work either way.
            if (this.survey.dismissible) {
                this.partialCloseButton.setVisibility(View.VISIBLE);
                this.partialCloseButton.setOnClickListener(this);
            } else {
                this.partialCloseButton.setVisibility(View.GONE);
            }
        }
        if (this.dialogContainer != null) {
            if (!(this.survey == null || !this.survey.dismissible)) {
                this.dialogContainer.setOnTouchListener(this);
            }
            this.dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public final boolean isPartialLayout() {
        // The four question fragment types count as partial layouts. Every other subclass takes
        // the full layout path in onTouch and setupViews.
        return this instanceof QuestionFragment || (this instanceof TextQuestionFragment) || (this instanceof ChoiceQuestionFragment) || (this instanceof RatingQuestionFragment);
    }

    /** A fast downward fling on the touch survey dismisses it, as its close button does. */
    public void handleResume() {
        // Nothing is submitted without a survey, a SurveyActivity host and a presenter.
        if (this.survey != null && getActivity() instanceof SurveyActivity) {
            BasePresenter presenter = ((SurveyActivity) getActivity()).presenter;
            if (presenter != null) {
                ((SurveyState) presenter).submitSurvey(this.survey);
            }
        }
    }

    /** A fast upward fling opens the whole survey, as a tap on it does. */
    public void handleWait() {
        if (this.survey != null) {
            showSurveyFragment(this.survey, false);
        }
    }
}
