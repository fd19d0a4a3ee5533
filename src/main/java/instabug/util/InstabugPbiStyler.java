/*
 * Tints the branding logo and its text with a given color inside an inflated layout, doing nothing
 * when white labeling is enabled or any needed view is absent or hidden.
 */
package instabug.util;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.R;

import app.util.ThemeUtils;

import app.wrapper.FeatureState;

public abstract class InstabugPbiStyler {
    public static final void applyBrandingColor(View rootView, int primaryBrandingColor) {
        if (ThemeUtils.getFeatureState("WHITE_LABELING") == FeatureState.ENABLED) {
            return;
        }
        // A null rootView yields no container and returns; a container of another class than
        // LinearLayout would throw ClassCastException.
        View whiteLabelView = rootView != null ? (LinearLayout) rootView.findViewById(R.id.instabug_pbi_container) : null;
        if (whiteLabelView == null) {
            return;
        }
        // 8 and 4 are View.GONE and View.INVISIBLE, so a container that is not VISIBLE is left
        // untouched.
        if (whiteLabelView.getVisibility() == 8 || whiteLabelView.getVisibility() == 4) {
            return;
        }
        View childView = rootView.findViewById(R.id.image_instabug_logo);
        if (childView == null) {
            return;
        }
        View brandingImageBg = rootView.findViewById(R.id.text_view_pb);
        if (brandingImageBg == null) {
            return;
        }
        ((ImageView) childView).setColorFilter(primaryBrandingColor, PorterDuff.Mode.SRC_ATOP);
        ((TextView) brandingImageBg).setTextColor(primaryBrandingColor);
    }
}
