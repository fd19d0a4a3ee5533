/*
 * Builds the thank-you screen shown after a survey, reading the survey from the fragment arguments
 * and filling the title, subtitle, icon and footer from it. setupViews relies on the
 * ThanksPresenter that initPresenter creates, and on that presenter's weak view reference, to pick
 * texts; without them it falls back to resource strings. It then colours views from the theme,
 * schedules staggered entry animations through ThanksAnimationStarter and sets the icon margin
 * from the activity's survey placement. When accessibility is on, it also shows a close button and
 * merges both texts into one content description.
 */
package survey.thanks;

import app.clicks.ClickHandler;

import app.wrapper.ColorTheme;
import app.wrapper.StringKey;

import app.diagnostics2.BaseSession;

import app.ui.BaseFragment;

import colors.ColorResolver;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;

import app.util.AccessibilityUtils;
import app.util.DrawableUtils;
import app.util.LocalizedStrings;
import app.util.StringResolver;
import app.util.ThemeUtils;

import app.core3.SurveyPrefs;

import models.Survey;

import surveys.ui.SurveyPlacement;
import surveys.ui.SurveyState;

public abstract class BaseThanksFragment extends BaseFragment implements ThanksView {

    /**
     * Found in setupViews and read by ThanksAnimationStarter; if the title, subtitle or image is
     * missing, setupViews stops after the lookups.
     */
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Footer container whose background is reset and then recoloured in setupViews.
     */
    public LinearLayout pbiContainer;
    public ImageView thanksImage;

    @Override
    public final void initPresenter(Bundle savedInstanceState) {

        super.initPresenter(savedInstanceState);

        // Without this presenter, setupViews shows the generic title and subtitle resources
        // instead of survey text.
        presenter = new ThanksPresenter(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public final String getStringRes(int id) {
        // Resolves the string for the context's locale; the type-2 title and subtitle use it as
        // their fallback.
        return StringResolver.resolve(ThemeUtils.getLocale(getContext()), id, getContext(), null);
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {

        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleText = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleText = (TextView) findViewById(R.id.txtSubTitle);
        ThanksPresenter thanksPresenter = (ThanksPresenter) presenter;
        // All three views must exist; otherwise the rest of the setup is skipped.
        if (titleText != null && thanksImage != null && subtitleText != null) {
            final ImageView closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
            if (closeButton != null) {
                // The close button is shown only when accessibility is enabled; otherwise it is
                // hidden.
                if (AccessibilityUtils.isAccessibilityEnabled()) {
                    closeButton.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // This call needs API 22; it places the button after the root view in
                        // accessibility traversal.
                        closeButton.setAccessibilityTraversalAfter(closeButton.getRootView().getId());
                    }
                    closeButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                    closeButton.setOnClickListener(new ClickHandler(3, this));
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }

            if (thanksPresenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                ThanksView thanksView = (ThanksView) ((WeakReference) thanksPresenter.viewReference).get();
                String title;
                // Title by survey type: 0 uses the thanks title or an empty string when that is
                // null; 1 uses the thanks title even if null; 2 uses the localized store-rating
                // key with the resource string as fallback; any other type gets an empty string.
                // For example, a type-1 survey with no thanks title yields null, so the title text
                // is left unchanged.
                if (thanksView != null && survey != null) {
                    int type = survey.type;
                    if (type == 0) {
                        title = survey.getThanksTitle();
                        if (title == null) {
                            title = "";
                        }
                    } else if (type == 1) {
                        title = survey.getThanksTitle();
                    } else if (type == 2) {
                        String fallback = ((BaseThanksFragment) thanksView).getStringRes(R.string.instabug_store_rating_survey_thanks_title);
                        title = LocalizedStrings.get(StringKey.SURVEYS_STORE_RATING_THANKS_TITLE, fallback);
                    } else {
                        title = "";
                    }
                } else {
                    title = "";
                }
                if (title != null) {
                    if (titleText != null)
                        titleText.setText(title);
                }
            } else {
                // Without a presenter or survey, the generic custom-survey title resource is
                // shown.
                if (titleText != null)
                    titleText.setText(R.string.instabug_custom_survey_thanks_title);
            }

            pbiContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);

            SurveyPrefs.prepare();
            thanksPresenter = (ThanksPresenter) presenter;
            // The subtitle follows the title's per-type rules, and this empty default covers
            // unknown types and a cleared view reference.
            String subtitle = "";
            if (thanksPresenter != null && getSurvey() != null) {
                Survey survey = getSurvey();
                ThanksView thanksView = (ThanksView) ((WeakReference) thanksPresenter.viewReference).get();
                if (thanksView != null && survey != null) {
                    int type = survey.type;
                    if (type == 0) {
                        String thanksSubtitle = survey.getThanksSubtitle();
                        if (thanksSubtitle != null) {
                            subtitle = thanksSubtitle;
                        }
                    } else if (type == 1) {
                        subtitle = survey.getThanksSubtitle();
                    } else if (type == 2) {
                        String fallback = ((BaseThanksFragment) thanksView).getStringRes(R.string.instabug_store_rating_survey_thanks_subtitle);
                        subtitle = LocalizedStrings.get(StringKey.SURVEYS_STORE_RATING_THANKS_SUBTITLE, fallback);
                    }
                }
                if (subtitle != null) {
                    if (subtitleText != null) {
                        subtitleText.setText(subtitle);
                    }
                }
            } else {
                if (subtitleText != null) {
                    subtitleText.setText(R.string.instabug_custom_survey_thanks_subtitle);
                }
            }

            // A light theme uses the primary colour for the title; every other theme uses white.
            if (ThemeUtils.getColorTheme() == ColorTheme.InstabugColorThemeLight) {
                titleText.setTextColor(ThemeUtils.getPrimaryColor());
            } else {
                titleText.setTextColor(ColorResolver.resolve(android.R.color.white, requireContext()));
            }

            // The icon is tinted with the primary colour whatever the theme.
            thanksImage.setColorFilter(ThemeUtils.getPrimaryColor());

            if (getContext() != null) {
                Drawable thanksIconBg = getContext().getDrawable(R.drawable.ibg_survey_ic_thanks_background);
                if (thanksIconBg != null) {
                    DrawableUtils.prepare(thanksIconBg);
                    thanksImage.setBackgroundDrawable(thanksIconBg);
                }
            }

            if (presenter != null) {
                // The footer is recoloured through the view held by the presenter, and only when
                // that view still has a context and a footer container.
                WeakReference viewReference = (WeakReference) ((ThanksPresenter) presenter).viewReference;
                if (viewReference != null) {
                    ThanksView thanksView = (ThanksView) viewReference.get();
                    if (thanksView != null) {
                        BaseThanksFragment fragment = (BaseThanksFragment) thanksView;
                        if (fragment.getContext() != null && fragment.pbiContainer != null) {
                            ThemeUtils.resetBackground(fragment.pbiContainer);
                            ThemeUtils.setBackgroundColors(fragment.pbiContainer,
                                    R.color.pbi_footer_color_dark,
                                    R.color.pbi_footer_color_light);
                        }
                    }
                }
            }

            if (getContext() != null) {
                final Animation slideInAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
                final Animation slideInAnim2 = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ib_srv_anim_fly_in);
                final Animation slideInAnim3 = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ib_srv_anim_fly_in);
                // Offsets are in milliseconds: mode 0 in ThanksAnimationStarter gives the three
                // animations to the icon, title and subtitle in that order, so the icon starts at
                // once, the title after 300 ms and the subtitle after 400 ms.
                slideInAnim2.setStartOffset(300);
                slideInAnim3.setStartOffset(400);

                // starts the entry animations once the title is laid out
                if (titleText != null)
                    titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ThanksAnimationStarter(this, slideInAnim1, slideInAnim2, slideInAnim3, 0));
            }

            if (getActivity() != null) {

                // The host activity must be a SurveyActivity or this cast throws; a null session
                // counts as PRIMARY placement.
                BaseSession session =  ((SurveyActivity) getActivity()).F0;
                SurveyPlacement placement = (session != null ? ((SurveyState)session).state : SurveyPlacement.PRIMARY);
                if (placement != null && thanksImage != null) {
                    BaseSession session2 =  ((SurveyActivity) getActivity()).F0;
                    SurveyPlacement placement2 = (session2 != null ? ((SurveyState)session2).state : SurveyPlacement.PRIMARY);
                    if (placement2 == SurveyPlacement.PRIMARY) {
                        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams)
                                thanksImage.getLayoutParams());
                        // For PRIMARY placement the icon gets a 16-pixel bottom margin; the cast
                        // assumes its parent is a LinearLayout.
                        params.setMargins(0, 0, 0, 16);
                        thanksImage.setLayoutParams(params);
                    }
                }

            }

            // With accessibility on, the root view reads both texts as one, e.g. title "A" and
            // subtitle "B" become "A\nB"; the description is set only when the result is
            // non-empty.
            if (AccessibilityUtils.isAccessibilityEnabled() && titleText != null && subtitleText != null) {
                StringBuilder builder = new StringBuilder();
                if (titleText.getText() != null) {
                    builder.append(titleText.getText()).append("\n");
                }
                if (subtitleText.getText() != null) {
                    builder.append(subtitleText.getText());
                }
                if (builder.length() > 0) {
                    view.setContentDescription(builder);
                }
            }

        }
    }

    @Nullable
    public final Survey getSurvey() {
        // Returns the Survey serialized under "key_survey", or null when the fragment has no
        // arguments.
        if (getArguments() != null) {
            return (Survey) getArguments().getSerializable("key_survey");
        }
        return null;
    }
}
