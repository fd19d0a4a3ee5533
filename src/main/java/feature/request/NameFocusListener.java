/*
 * Thickens and recolors the name field's underline as it gains or loses focus: 2dp in the
 * primaryColor from ErrorLogger.getConfig() when focused, and 1dp in the theme's underline color
 * when not. Unlike the title, description and email fields, no error color is ever chosen here.
 */
package feature.request;

import core.ErrorLogger;

import android.view.View;

import com.instabug.featuresrequest.R_2;

import app.util.DimensionUtils;
import instabug.util.ThemeAttributes;

public final class NameFocusListener implements View.OnFocusChangeListener {
    public final NewFeatureFragment fragment;

    public NameFocusListener(NewFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Returns without changes while getContext() is null or the underline view is missing.
        if(fragment.getContext() == null){
            return;
        }
        View nameUnderline = fragment.nameUnderline;
        if (nameUnderline == null) {
            return;
        }

        int nameUnderlineBgColor;

        if (hasFocus) {
            nameUnderline.getLayoutParams().height = DimensionUtils.dpToPx(fragment.getContext(),2.0f);
            nameUnderlineBgColor = ErrorLogger.getConfig().primaryColor;
        } else {
            nameUnderline.getLayoutParams().height = DimensionUtils.dpToPx(fragment.getContext(),1.0f);
            nameUnderlineBgColor = ThemeAttributes.getThemeColor(R_2.attr.ib_fr_add_comment_edit_text_underline_color, fragment.getContext());
        }

        nameUnderline.setBackgroundColor(nameUnderlineBgColor);
        // The height was changed by mutating the existing LayoutParams, which takes effect only
        // after this layout request.
        nameUnderline.requestLayout();
        fragment.nameUnderline = nameUnderline;
    }
}
