/*
 * Base for survey question screens. onCreate takes the survey from the hosting SurveyActivity, and
 * setupViews binds the shared views and accessibility text. Session callbacks close or submit the
 * survey when a session ends and reopen it when one starts. showSurveyFragment picks the sheet
 * placement from the survey and its question types, then swaps a SurveyProgressFragment into the
 * fragment container. Subclasses supply the title and say whether their layout is partial, which
 * decides RTL rotation.
 */
package survey.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.ui.BaseActivity;
import app.ui.BaseFragment;
import app.util.AccessibilityUtils;
import app.util.RtlUtils;
import app.util.SwipeHelper;

import base.BasePresenter;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import compat.Api28Impl;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import models.Survey;
import models.SurveyQuestion;

import session2.SessionEventCallback;

import survey.rateus.RateUsFragment;

import surveys.ui.BaseSurveyActivity;
import surveys.ui.SurveyCallback;
import surveys.ui.SurveyPlacement;
import surveys.ui.SurveyState;

public abstract class SurveyFragment extends BaseFragment implements View.OnClickListener, SessionEventCallback {
    public Survey survey;
    public View shadowView;
    public TextView questionText;
    public RelativeLayout dialogContainer;
    public SurveyQuestion currentQuestion;
    public SurveyQuestionsFragment pager;

    @Override
    public void onCreate(Bundle bundle) {
        // Without a host activity, survey stays null. onSessionEnd, onSessionStart and the
        // question order description then skip their work.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            this.survey = ((SurveyActivity) getActivity()).J0;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // SwipeHelper keeps a static weak reference to the dragged fragment. Clearing it here lets
        // the next touch in TouchSurveyFragment.onTouch register a live fragment.
        Reference fragmentReference = SwipeHelper.fragmentReference;
        if (fragmentReference != null) {
            fragmentReference.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onSessionEnd() {
        Survey survey = this.survey;
        if (survey == null) {
            return;
        }
        // App rating surveys shown by RateUsFragment are closed through the activity. Every other
        // survey is submitted through the presenter, and nothing happens when there is no
        // presenter.
        if (survey.isAppRating() && this instanceof RateUsFragment) {
            if (getActivity() instanceof SurveyCallback) {
                ((BaseSurveyActivity) getActivity()).closeRatingSurvey(this.survey);
            }
        } else if (getActivity() instanceof SurveyCallback) {
            BasePresenter presenter = ((BaseSurveyActivity) getActivity()).presenter;
            if (presenter != null) {
                ((SurveyState) presenter).submitSurvey(this.survey);
            }
        }
    }

    @Override
    public final void onSessionStart() {
        Survey survey = this.survey;
        if (survey == null) {
            return;
        }
        // A new session reopens the full survey without raising the keyboard.
        showSurveyFragment(survey, false);
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).Q(false);
        }
        if (getContext() != null) {
            this.shadowView = findViewById(R.id.survey_shadow);
            this.questionText = (TextView) view.findViewById(R.id.instabug_text_view_question);
            this.dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
            // With accessibility on, the container itself is hidden from accessibility services (2
            // is IMPORTANT_FOR_ACCESSIBILITY_NO) so focus lands on its children. API 28 and up get
            // extra setup from Api28Impl.
            if (AccessibilityUtils.isAccessibilityEnabled()) {
                if (this.dialogContainer != null) {
                    int i = Build.VERSION.SDK_INT;
                    this.dialogContainer.setImportantForAccessibility(2);
                    if (i >= 28) {
                        Api28Impl.configureAccessibility(this.dialogContainer);
                    }
                }
            }
            // Full layouts are turned 180 degrees in right-to-left locales. Partial layouts never
            // are, and a missing context skips the rotation.
            if (!(getContext() == null || isPartialLayout() || !RtlUtils.isRtl(getContext()))) {
                view.setRotation(180.0f);
            }
            if (!(this instanceof RateUsFragment)) {
                View view2 = this.questionText;
                // Only surveys with more than one question get an order description. Example: the
                // third of five questions gives indexOf 2 + 1 = 3, so the string is formatted with
                // (3, 5, title). A question missing from the list gives position 0.
                if (AccessibilityUtils.isAccessibilityEnabled() && this.survey != null && this.survey.questions.size() > 1 && this.currentQuestion != null && view2 != null) {
                    int size = this.survey.questions.size();
                    int indexOf = this.survey.questions.indexOf(this.currentQuestion) + 1;
                    int i2 = R.string.ibg_surveys_question_order_content_description;
                    Object[] objArr = {Integer.valueOf(indexOf), Integer.valueOf(size), this.currentQuestion.title};
                    view2.setContentDescription(getResources().getString(i2, objArr));
                }
            }
        }
    }

    public final void showSurveyFragment(Survey survey, boolean showKeyboard) {
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            placement:
            {
                // Placement traced on question types: survey type 2, or a first question of type
                // 3, gives PRIMARY. A first question of type 2 gives PRIMARY and then SECONDARY if
                // any question is not type 2, so [2, 2, 1] applies both in turn and [2, 2] only
                // PRIMARY. Any other first type gives SECONDARY. A null or empty survey changes no
                // placement but still reaches the transaction below.
                if (survey != null) {
                    ArrayList questions = survey.questions;
                    if (questions != null && questions.size() > 0) {
                        if (survey.type != 2 && ((SurveyQuestion) survey.questions.get(0)).type != 3) {
                            if (((SurveyQuestion) survey.questions.get(0)).type == 2) {
                                BaseActivity activity = (SurveyActivity) getActivity();
                                BasePresenter presenter = activity.presenter;
                                if (presenter != null) {
                                    ((SurveyState) presenter).applySheetState(SurveyPlacement.PRIMARY, true);
                                }
                                // The secondary placement is only used when some question is not of type 2
                                Iterator it = survey.questions.iterator();
                                // Breaking out of the labelled block skips the SECONDARY call, so
                                // a survey made only of type 2 questions stays PRIMARY.
                                do {
                                    if (!it.hasNext()) {
                                        break placement;
                                    }
                                } while (((SurveyQuestion) it.next()).type == 2);
                            }
                            BaseActivity activity = (SurveyActivity) getActivity();
                            BasePresenter presenter = activity.presenter;
                            if (presenter != null) {
                                ((SurveyState) presenter).applySheetState(SurveyPlacement.SECONDARY, true);
                            }
                        } else {
                            BaseActivity activity = (SurveyActivity) getActivity();
                            BasePresenter presenter = activity.presenter;
                            if (presenter != null) {
                                ((SurveyState) presenter).applySheetState(SurveyPlacement.PRIMARY, true);
                            }
                        }
                    }
                }
            }
            // The swap runs only while the activity is resumed, because committing after it has
            // saved its state throws. Otherwise the call only changes the placement.
            if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Zero animation resources make the replacement happen with no transition.
                transaction.setCustomAnimations(0, 0, 0, 0);
                int i = R.id.instabug_fragment_container;
                Bundle bundle = new Bundle();
                bundle.putSerializable("survey", survey);
                bundle.putBoolean("should_show_keyboard", showKeyboard);
                SurveyProgressFragment surveyProgressFragment = new SurveyProgressFragment();
                surveyProgressFragment.setArguments(bundle);
                transaction.replace(i, surveyProgressFragment, null);
                transaction.commit();
            }
        }
    }

    public abstract String getSurveyTitle();

    /**
     * True keeps the view unrotated in right-to-left locales.
     */
    public abstract boolean isPartialLayout();
}
