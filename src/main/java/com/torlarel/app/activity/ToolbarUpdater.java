/*
 * Recomputes the whole toolbar on each call to updateToolbar, from a ScreenState and the tags of
 * the activity's primary and secondary fragments. Visibility follows the state. The inbox badge
 * and the share icon depend on which fragments are on screen. The title mode follows Pushed versus
 * any other state, with flags for the main discount and point-reward screens and for the loyalty
 * login state. All results are written to the activity's RTToolbar, and the updater keeps no state
 * of its own.
 */
package com.torlarel.app.activity;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ToolbarScreenBinding;
import com.torlarel.app.customView.RTToolbar;
import app.core.ScreenState;
import app.core.SessionStore;
import app.navigation.WebViewListener;

/**
 * Applies screen state to the activity toolbar: visibility, inbox badge, the offer share icon and title
 * style.
 */
public final class ToolbarUpdater implements WebViewListener {

    public final NavigationBaseActivity activity;

    public ToolbarUpdater(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    public final void updateToolbar(ScreenState screenState, String title) {

        ScreenState screenState2 = ScreenState.None;

        // None removes the toolbar with GONE, Empty keeps its space with INVISIBLE, and every
        // other state shows it.
        if (screenState == screenState2) {
            this.activity.toolbar.setVisibility(View.GONE);
        } else if (screenState == ScreenState.Empty) {
            this.activity.toolbar.setVisibility(View.INVISIBLE);
        } else {
            this.activity.toolbar.setVisibility(View.VISIBLE);
        }

        // The unread badge appears only on the main discount screen, with nothing stacked over it
        // and state None; every other case resets it to 0 and hidden. getPrimaryFragment() must be
        // non-null here, because its tag is read without a check.
        if ("discount_main_fragment".equals(
                this.activity.getPrimaryFragment().getTag())
                && this.activity.getSecondaryFragment() == null
                && screenState == screenState2) {
            // An absent top_bar_inbox flag counts as false (badge hidden).
            this.activity.toolbar.setBadgeCount(this.activity.unreadMessageCount,
                    Boolean.TRUE.equals(this.activity.featuresData.getAttributes().getTopBarInbox()));
        } else {
            this.activity.toolbar.setBadgeCount(0, false);
        }

        RTToolbar rTToolbar = this.activity.toolbar;

        // The share icon (its click opens the share screen for activity.discountData) shows only
        // while an offer's details are the secondary fragment; it is invisible, not gone, so
        // layout does not shift.
        boolean comment = this.activity.getSecondaryFragment() != null
                && "discount_comment_fragment".equalsIgnoreCase(
                this.activity.getSecondaryFragment().getTag());

        ToolbarScreenBinding toolbarScreenBinding = rTToolbar.binding;

        // An unset binding throws Kotlin's UninitializedPropertyAccessException, so the throw null
        // line is never reached.
        if (toolbarScreenBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) toolbarScreenBinding.closeView).setVisibility(comment ? View.VISIBLE : View.INVISIBLE);

        String tagName;
        // The top fragment decides: the secondary fragment's tag if one is stacked, otherwise the
        // primary's. A missing tag becomes "" so the comparisons below cannot throw.
        if (this.activity.getSecondaryFragment() != null) {
            tagName = this.activity.getSecondaryFragment().getTag();
        } else {
            tagName = this.activity.getPrimaryFragment().getTag();
        }
        if (tagName == null) tagName = "";
        boolean loyalty = tagName.equalsIgnoreCase("point_reward_fragment");
        boolean logged = SessionStore.isLoyaltyLogged();

        // Pushed selects title mode 1 and every other state selects 0. The third flag marks the
        // main discount or point-reward screen. The fourth is true only on point reward when no
        // loyalty user is logged in; for example, point_reward_fragment, logged out and Pushed
        // give setupTitle(title, 1, true, true).
        if (screenState == ScreenState.Pushed) {
            this.activity.toolbar.setupTitle(title, 1, tagName.equalsIgnoreCase("discount_main_fragment") || loyalty, loyalty && !logged);
        } else {
            this.activity.toolbar.setupTitle(
                    title,
                    0,
                    tagName.equalsIgnoreCase(
                            "discount_main_fragment") || loyalty,
                    loyalty && !logged);
        }
    }
}
