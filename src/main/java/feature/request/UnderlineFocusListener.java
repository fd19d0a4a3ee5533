/*
 * Resizes and recolors the underline of the title, description or email field as focus moves,
 * choosing the field by type: 0 for title, 1 for description, and any other value for email, which
 * B1 wires as 2. Gaining focus makes the underline 2dp. If the layout has error enabled, the
 * layout and underline are painted in the error color; otherwise the layout takes ErrorLogger's
 * primaryColor and the underline takes ReplayConfigProvider's primaryColor. Losing focus makes the
 * underline 1dp, resets the layout to ErrorLogger's primaryColor and sets the underline to the
 * theme underline color. The error flag it reads is the one setFieldErrorState sets.
 */
package feature.request;

import core.ErrorLogger;

import android.view.View;

import com.instabug.featuresrequest.R_2;

import app.util.DimensionUtils;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import feature.util.TextInputColors;
import instabug.util.ThemeAttributes;
import colors.ColorResolver;

public final class UnderlineFocusListener implements View.OnFocusChangeListener {

    public final NewFeatureFragment NewFeatureFragment;
    public final int type;

    public UnderlineFocusListener(NewFeatureFragment NewFeatureFragment, int type) {
        this.NewFeatureFragment = NewFeatureFragment;
        this.type = type;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type){
            case 0:
                // Each branch returns without touching any view while getContext() is null or that field's
                // underline view is missing.
                if(NewFeatureFragment.getContext()==null){
                    return;
                }
                View titleUnderline = NewFeatureFragment.titleUnderline;
                if (titleUnderline == null) {
                    return;
                }

                int titleUnderlineBgColor;

                // Only the title branch returns here when its layout is missing; the other two
                // branches check their layout only before reading isErrorEnabled().
                if (NewFeatureFragment.titleLayout == null) {
                    return;
                }

                if (hasFocus) {
                    // Height is set by mutating the current LayoutParams, so the requestLayout()
                    // call below is what applies the new size.
                    titleUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),2.0f);
                    // An error flag left on by setFieldErrorState keeps the error color while
                    // focused, so focusing a failed field does not hide its error.
                    if (NewFeatureFragment.titleLayout.isErrorEnabled()) {
                        TextInputColors.setColor(NewFeatureFragment.titleLayout, ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext()));
                        titleUnderlineBgColor = ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext());
                    } else {
                        TextInputColors.setColor(NewFeatureFragment.titleLayout, ErrorLogger.getConfig().primaryColor);
                        ApplicationState.getInstance().getClass();
                        // The underline reads its color from ReplayConfigProvider, while the
                        // layout reads ErrorLogger's config; the two are separate sources.
                        titleUnderlineBgColor = ReplayConfigProvider.getConfig().primaryColor;
                    }
                } else {
                    // On blur the layout returns to primaryColor even when its error flag is on;
                    // the error text and flag stay as they are.
                    TextInputColors.setColor(NewFeatureFragment.titleLayout, ErrorLogger.getConfig().primaryColor);
                    titleUnderlineBgColor = ThemeAttributes.getThemeColor(R_2.attr.ib_fr_add_comment_edit_text_underline_color, NewFeatureFragment.getContext());
                    titleUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),1.0f);
                }

                titleUnderline.setBackgroundColor(titleUnderlineBgColor);
                titleUnderline.requestLayout();
                // Stores back the same view it read, so the fragment's reference is unchanged.
                NewFeatureFragment.titleUnderline = titleUnderline;
                break;
            case 1:
                if(NewFeatureFragment.getContext()==null){
                    return;
                }
                View descriptionUnderline = NewFeatureFragment.descriptionUnderline;
                if (descriptionUnderline == null) {
                    return;
                }

                int descriptionUnderlineBgColor;

                if (hasFocus) {
                    // Same steps as the title branch, except that the layout is null-checked only
                    // before isErrorEnabled().
                    descriptionUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),2.0f);

                    if (NewFeatureFragment.descriptionLayout != null && NewFeatureFragment.descriptionLayout.isErrorEnabled()) {
                        TextInputColors.setColor(NewFeatureFragment.descriptionLayout, ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext()));
                        descriptionUnderlineBgColor = ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext());
                    } else {
                        TextInputColors.setColor(NewFeatureFragment.descriptionLayout, ErrorLogger.getConfig().primaryColor);
                        ApplicationState.getInstance().getClass();
                        descriptionUnderlineBgColor = ReplayConfigProvider.getConfig().primaryColor;
                    }

                } else {
                    TextInputColors.setColor(NewFeatureFragment.descriptionLayout, ErrorLogger.getConfig().primaryColor);
                    descriptionUnderlineBgColor = ThemeAttributes.getThemeColor(R_2.attr.ib_fr_add_comment_edit_text_underline_color, NewFeatureFragment.getContext());
                    descriptionUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),1.0f);
                }

                descriptionUnderline.setBackgroundColor(descriptionUnderlineBgColor);
                descriptionUnderline.requestLayout();
                NewFeatureFragment.descriptionUnderline = descriptionUnderline;
                break;
            default:
                if(NewFeatureFragment.getContext()==null){
                    return;
                }
                View emailUnderline = NewFeatureFragment.emailUnderline;
                if (emailUnderline == null) {
                    return;
                }

                int emailUnderlineBgColor;

                // Example: focusing the email after validateEmail failed gives a 2dp underline in
                // the error color and turns on nameLayout's error flag. After a valid email, it
                // gives primaryColor and turns that flag off.
                if (hasFocus) {
                    emailUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),2.0f);
                    // The name layout's error flag is made to follow the email's, which changes
                    // only the flag and not any message or color on the name field.
                    if (NewFeatureFragment.emailLayout != null && NewFeatureFragment.emailLayout.isErrorEnabled()) {
                        if (NewFeatureFragment.nameLayout != null) {
                            NewFeatureFragment.nameLayout.setErrorEnabled(true);
                        }
                        TextInputColors.setColor(NewFeatureFragment.emailLayout, ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext()));
                        emailUnderlineBgColor = ColorResolver.getColor(R_2.color.ib_fr_add_comment_error, NewFeatureFragment.getContext());
                    } else {
                        if (NewFeatureFragment.nameLayout != null) {
                            NewFeatureFragment.nameLayout.setErrorEnabled(false);
                        }
                        TextInputColors.setColor(NewFeatureFragment.emailLayout, ErrorLogger.getConfig().primaryColor);
                        ApplicationState.getInstance().getClass();
                        emailUnderlineBgColor = ReplayConfigProvider.getConfig().primaryColor;
                    }

                } else {
                    TextInputColors.setColor(NewFeatureFragment.emailLayout, ErrorLogger.getConfig().primaryColor);
                    emailUnderlineBgColor = ThemeAttributes.getThemeColor(R_2.attr.ib_fr_add_comment_edit_text_underline_color, NewFeatureFragment.getContext());
                    emailUnderline.getLayoutParams().height = DimensionUtils.dpToPx(NewFeatureFragment.getContext(),1.0f);
                }
                // Email blur leaves nameLayout's error flag as the last focus gain set it.
                emailUnderline.setBackgroundColor(emailUnderlineBgColor);
                emailUnderline.requestLayout();
                NewFeatureFragment.emailUnderline = emailUnderline;
                break;
        }
    }
}
