/*
 * Routes clicks on a discount details screen to an action chosen by the code given at
 * construction: 0 dismisses through the fragment's navigator, 1 opens the store directory for the
 * feed item's id, 2 either sends a new user to login or sign-up or opens a comment screen, and 3
 * selects AppRoutes.currentStore. Any other code falls back to dismissal. The fragment's navigator
 * and feedItem fields are read at click time, so they must be set before any click.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.view.View;

import com.torlarel.app.activity.DiscountNavigator;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.core.TransitionType;

public final class DetailActionClickListener implements View.OnClickListener {
    public final int action;
    public final DiscountDetailsFragment fragment;

    public DetailActionClickListener(DiscountDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DiscountDetailsFragment fragment = this.fragment;
                fragment.navigator.onDismiss();
                break;
            case 1:
                DiscountDetailsFragment fragment2 = this.fragment;
                fragment2.navigator.openStoreDirectory(fragment2.feedItem.id);
                break;
            case 2:
                // A new user goes to LoginSignUpActivity and the hosting activity is finished, so
                // the details screen is not left behind it.
                if (SessionStore.isNewUser()) {
                    DiscountDetailsFragment discountDetailsFragment = this.fragment;
                    discountDetailsFragment.startActivity(new Intent(discountDetailsFragment.getContext(), LoginSignUpActivity.class));
                    this.fragment.getActivity().finish();
                    return;
                } else {
                    DiscountDetailsFragment discountDetailsFragment2 = this.fragment;
                    DiscountNavigator discountNavigator = discountDetailsFragment2.navigator;
                    DiscountsFeedResponse.FeedItem feedItem = discountDetailsFragment2.feedItem;
                    NavigationBaseActivity navigationBaseActivity = discountNavigator.activity;
                    ToolbarUpdater listener = NavigationBaseActivity.createNavigationListener(navigationBaseActivity);
                    com.instabug.bug.h_2 callback = new com.instabug.bug.h_2(4, discountNavigator);
                    // The comment screen gets the activity's navigation listener, a callback built
                    // with code 4 around the navigator, and this feed item's discount data before
                    // it is shown.
                    CommentFragment fragment3 = new CommentFragment();
                    fragment3.screenCallback = listener;
                    fragment3.bugReporter = callback;
                    fragment3.discount = feedItem.discountData;
                    // Shown as a secondary fragment tagged submit_comment_fragment that slides up.
                    navigationBaseActivity.showSecondaryFragment(fragment3, "submit_comment_fragment", TransitionType.SlideUp);
                    return;
                }
            case 3:
                DiscountDetailsFragment fragment4 = this.fragment;
                fragment4.navigator.onStoreSelected(AppRoutes.currentStore);
                break;
            // Unknown codes behave like code 0.
            default:
                DiscountDetailsFragment fragment5 = this.fragment;
                fragment5.navigator.onDismiss();
                break;
        }
    }
}
