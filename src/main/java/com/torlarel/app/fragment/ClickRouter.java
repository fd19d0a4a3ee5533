/*
 * Routes clicks on the loyalty card screen to an action chosen by the kind fixed at construction.
 * Config, userCard and navigator are read from the shared fragment at click time, not when the
 * router is built. Kinds 0 to 5 each have a branch, with 2 and 3 doing the same thing, and any
 * other value falls to the default back-press branch. A missing config makes kinds 0 and 1 pass
 * null values. A missing card, offers, page id or navigator makes later branches skip the call or
 * pass null.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlarel.app.activity.LoyaltyNavigator;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;
import host.BackDispatcher;
import host.HostActivity;
import app.wrapper.AppContextProvider;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and because it is final one router always performs the same
     * action.
     */
    public final int kind;
    public final LoyaltyCardFragment2 fragment;

    public ClickRouter(LoyaltyCardFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LoyaltyCardFragment2 fragment = this.fragment;
                LoyaltyConfig config;
                // ACTION_DIAL opens the dialer with the support number filled in, and when config
                // is null Uri.fromParts is given a null number.
                fragment.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.fromParts("tel", (config = fragment.config) != null ? config.getSupportPhone() : null, null)));
                return;
            }
            case 1: {
                LoyaltyCardFragment2 fragment = this.fragment;
                LoyaltyConfig config;
                // Each of the four dialog texts is read from config on its own and becomes null
                // when config is null. The dialog is shown on the parent fragment manager under
                // its own dialogTag.
                ConfirmDialogFragment dialog = new ConfirmDialogFragment(
                        (config = fragment.config) != null ? config.getLogoutSubject() : null,
                        (config = fragment.config) != null ? config.getLogoutBody() : null,
                        (config = fragment.config) != null ? config.getLogoutButtonConfirm() : null,
                        (config = fragment.config) != null ? config.getLogoutButtonCancel() : null,
                        new AppContextProvider(9, fragment));
                dialog.show(fragment.getParentFragmentManager(), dialog.dialogTag);
                return;
            }
            case 2: {
                LoyaltyCardFragment2 fragment = this.fragment;
                LoyaltyNavigator navigator = fragment.navigator;
                if (navigator != null) {
                    LoyaltyUserCard userCard = fragment.userCard;
                    navigator.showCardConfig(userCard != null ? userCard.getConfig() : null);
                }
                return;
            }
            case 3: {
                LoyaltyCardFragment2 fragment = this.fragment;
                LoyaltyNavigator navigator = fragment.navigator;
                if (navigator != null) {
                    LoyaltyUserCard userCard = fragment.userCard;
                    navigator.showCardConfig(userCard != null ? userCard.getConfig() : null);
                }
                return;
            }
            case 4: {
                LoyaltyCardFragment2 fragment = this.fragment;
                LoyaltyUserCard userCard = fragment.userCard;
                if (userCard != null) {
                    LoyaltyUserCard.Offers offers = userCard.getOffers();
                    if (offers != null) {
                        String pageId = offers.getPageId();
                        if (pageId != null) {
                            // The page id must hold a decimal integer, so "12" opens page 12. A
                            // non-numeric value makes parseInt throw NumberFormatException before
                            // the navigator is even checked.
                            int page = Integer.parseInt(pageId);
                            LoyaltyNavigator navigator = fragment.navigator;
                            if (navigator != null) {
                                navigator.openPage(page);
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                LoyaltyCardFragment2 fragment = this.fragment;
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    BackDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            }
            default: {
                LoyaltyCardFragment2 fragment = this.fragment;
                // Unlike kind 5, this branch performs no null checks on the activity or its
                // dispatcher.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
