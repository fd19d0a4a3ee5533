/*
 * Binds views from three layouts into fourteen shared slots, with variant recording the layout: 2
 * for the RTToolbar layout found by bind, 1 for the sign-in layout found by bindLogin, and 0 for a
 * FrameLayout screen built by its constructor from views the caller already has. Both factories
 * look up every child by id in a fixed order and throw a NullPointerException naming the first
 * missing one. Slot names suit variant 2; the other variants put different widgets in them, so
 * callers go by variant and argument position, not by field name.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.customView.RTToolbar;

import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    /**
     * A TextView in variant 2, the login Button in variant 1 and a FrameLayout in variant 0.
     */
    public final View titleView;
    public final View subtitleView;
    public final View leadingView;
    public final View badgeView;
    public final View iconView;
    public final View menuView;
    public final View valueView;
    public final View avatarView;
    /**
     * A RelativeLayout in variant 2, the card TextInputLayout in variant 1 and an
     * ExtendedFloatingActionButton in variant 0.
     */
    public final View contentLayout;
    /**
     * A TextView in variant 2, a TextInputLayout in variant 1 and a nested CardBinding in variant
     * 0.
     */
    public final Object dateView;
    public final View closeView;
    public final View captionView;
    /**
     * The only slot typed LinearLayout, because every variant stores one here.
     */
    public final LinearLayout footerLayout;
    /**
     * A TextView in variant 2, the sign-in form's LinearLayout in variant 1 and a TabLayout in
     * variant 0.
     */
    public final View actionView;

    public ToolbarScreenBinding(
            RTToolbar root, TextView titleView, TextView subtitleView, TextView leadingView,
            ImageView badgeView, ImageView iconView, ImageView menuView, TextView valueView,
            ImageView avatarView, RelativeLayout contentLayout, TextView dateView,
            ImageView closeView, TextView captionView, LinearLayout footerLayout,
            TextView actionView
    ) {
        // Variant 2 maps each argument to the field of the same name.
        this.variant = 2;
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leadingView = leadingView;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.menuView = menuView;
        this.valueView = valueView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.closeView = closeView;
        this.captionView = captionView;
        this.footerLayout = footerLayout;
        this.actionView = actionView;
    }

    /**
     * Binds the loyalty sign-in layout (toolbar_screen, LoginFragment) as variant 1: the plain form
     * in actionView, the web-view variant's texts and link button in footerLayout.
     */
    public static ToolbarScreenBinding bindLogin(View view) {
        // Entry i must match argument i of the constructor call below; the first entry ends up in
        // footerLayout and the last in actionView because of that constructor's parameter order.
        int[] ids = {com.torlarel.app.R.id.loyaltyWebFooter, com.torlarel.app.R.id.loyaltyLinkButton, com.torlarel.app.R.id.loyaltyLoginButton,
                com.torlarel.app.R.id.loyaltyPinInput, com.torlarel.app.R.id.loyaltyCardInput, com.torlarel.app.R.id.loyaltyForgotText,
                com.torlarel.app.R.id.loyaltyWebForgotText, com.torlarel.app.R.id.loyaltyBodyText, com.torlarel.app.R.id.loyaltyWebBodyText,
                com.torlarel.app.R.id.loyaltyCardInputLayout, com.torlarel.app.R.id.loyaltyPinInputLayout, com.torlarel.app.R.id.loyaltySubjectText,
                com.torlarel.app.R.id.loyaltyWebSubjectText, com.torlarel.app.R.id.loyaltyForm};
        View[] views = new View[ids.length];
        // Halts at the first null, so only that id is named in the exception.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(view, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[n])));
            }
        }
        // The root is cast after all lookups; these argument types fit only the ConstraintLayout
        // constructor, giving variant 1. For example views[3], the PIN input, fills subtitleView,
        // and views[4], the card input, fills leadingView.
        return new ToolbarScreenBinding((ConstraintLayout) view, (LinearLayout) views[0], (Button) views[1], (Button) views[2],
                (TextInputEditText) views[3], (TextInputEditText) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextInputLayout) views[9], (TextInputLayout) views[10], (TextView) views[11], (TextView) views[12],
                (LinearLayout) views[13]);
    }

    public static ToolbarScreenBinding bind(View view) {
        // Same reporting as bindLogin, written as nested ifs: id is set before each lookup, so
        // whichever lookup returns null leaves its own id for the message at the end.
        int id = 2131362011;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = 2131362123;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = 2131362325;
                TextView leadingView = (TextView) ViewBindings.findChildViewById(view, id);
                if (leadingView != null) {
                    id = 2131362326;
                    ImageView badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (badgeView != null) {
                        id = 2131362369;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            id = 2131362529;
                            ImageView menuView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (menuView != null) {
                                id = 2131362530;
                                TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (valueView != null) {
                                    id = 2131362711;
                                    ImageView avatarView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (avatarView != null) {
                                        id = 2131362911;
                                        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (contentLayout != null) {
                                            id = 2131363043;
                                            TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (dateView != null) {
                                                id = 2131363146;
                                                ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (closeView != null) {
                                                    id = 2131363238;
                                                    TextView captionView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (captionView != null) {
                                                        id = 2131363334;
                                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (footerLayout != null) {
                                                            id = 2131363383;
                                                            TextView actionView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (actionView != null) {
                                                                // The RTToolbar cast runs only after all fourteen
                                                                // children are found; variant 2 is then served by
                                                                // getRoot's default branch.
                                                                return new ToolbarScreenBinding((RTToolbar) view, titleView, subtitleView, leadingView, badgeView,
                                                                        iconView, menuView, valueView, avatarView, contentLayout,
                                                                        dateView, closeView, captionView, footerLayout, actionView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Only the three constructors set variant, to 0, 1 or 2, so each cast matches the root
        // type that variant's constructor takes.
        switch (variant) {
            case 0: return (FrameLayout) root;
            case 1: return (ConstraintLayout) root;
            default: return (RTToolbar) root;
        }
    }

    /**
     * Argument order differs from field order: the link Button fills avatarView, the login Button
     * fills titleView, and the two TextInputLayouts fill contentLayout and dateView.
     */
    public ToolbarScreenBinding(
            ConstraintLayout root, LinearLayout footerLayout, Button avatarView, Button titleView,
            TextInputEditText subtitleView, TextInputEditText leadingView, TextView iconView,
            TextView menuView, TextView valueView, TextView badgeView, TextInputLayout contentLayout,
            TextInputLayout dateView, TextView closeView, TextView captionView,
            LinearLayout actionView
    ) {
        this.variant = 1;
        this.root = root;
        this.footerLayout = footerLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.menuView = menuView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.closeView = closeView;
        this.captionView = captionView;
        this.actionView = actionView;
    }

    /**
     * Variant 0: slots hold Lottie animations, an app bar, a floating action button, a
     * RecyclerView, a SwipeRefreshLayout and tabs, and dateView holds a whole CardBinding rather
     * than a view.
     */
    public ToolbarScreenBinding(
            FrameLayout root, LottieAnimationView iconView, AppBarLayout valueView, ImageView badgeView,
            Button avatarView, FrameLayout titleView, ExtendedFloatingActionButton contentLayout,
            FrameLayout subtitleView, LottieAnimationView menuView, CardBinding dateView,
            RecyclerView closeView, LinearLayout footerLayout, SwipeRefreshLayout captionView,
            TabLayout actionView, FrameLayout leadingView
    ) {
        this.variant = 0;
        this.root = root;
        this.iconView = iconView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.menuView = menuView;
        this.dateView = dateView;
        this.closeView = closeView;
        this.footerLayout = footerLayout;
        this.captionView = captionView;
        this.actionView = actionView;
        this.leadingView = leadingView;
    }
}
