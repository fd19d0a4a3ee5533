/*
 * Routes taps on the loyalty card screen to one of several actions, picked by an integer code
 * fixed at construction. Every branch reads the owning LoyaltyCardFragment's config, user card and
 * callback at click time, so changes made after the listener is built are seen. A null config,
 * card or callback either skips the action or passes nulls on.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import actions.IndexedAction;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyActionListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 dials support, 1 clears the selection, 2 asks to confirm logout, 3 and
     * 4 pass on the card config, and any other value opens the offers page.
     */
    public final int action;
    public final LoyaltyCardFragment fragment;

    public LoyaltyActionListener(LoyaltyCardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyConfig loyaltyConfig;
                    // Builds a DIAL intent whose tel: URI carries the support phone from the
                    // current config and hands it to the fragment's launchIntent. DIAL opens the
                    // dialer prefilled rather than placing the call.
                    fragment.launchIntent(new Intent("android.intent.action.DIAL",
                            Uri.fromParts("tel", (loyaltyConfig = fragment.loyaltyConfig) != null ? loyaltyConfig.getSupportPhone() : null, null)));
                    return;
                }
            case 1:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyCardCallback callback = fragment.callback;
                    if (callback != null) {
                        callback.clearSelection();
                    }
                    return;
                }
            case 2:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyConfig subjectConfig;
                    LoyaltyConfig bodyConfig;
                    LoyaltyConfig confirmConfig;
                    LoyaltyConfig cancelConfig;
                    ConfirmDialogFragment confirmDialogFragment;
                    // Each of the four dialog texts is read from the config on its own and becomes
                    // null when no config is loaded. Confirming runs an IndexedAction bound to
                    // this fragment.
                    confirmDialogFragment = new ConfirmDialogFragment((subjectConfig = fragment.loyaltyConfig) != null ? subjectConfig.getLogoutSubject() : null,
                            (bodyConfig = fragment.loyaltyConfig) != null ? bodyConfig.getLogoutBody() : null,
                            (confirmConfig = fragment.loyaltyConfig) != null ? confirmConfig.getLogoutButtonConfirm() : null,
                            (cancelConfig = fragment.loyaltyConfig) != null ? cancelConfig.getLogoutButtonCancel() : null, new IndexedAction(22, fragment));
                    // The dialog is shown on the parent fragment manager under the dialog's own
                    // tag.
                    confirmDialogFragment.show(fragment.getParentFragmentManager(), confirmDialogFragment.dialogTag);
                    return;
                }
            case 3:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyCardCallback callback = fragment.callback;
                    if (callback != null) {
                        LoyaltyUserCard loyaltyUserCard = fragment.loyaltyUserCard;
                        // Cases 3 and 4 behave the same way: the callback receives the user card's
                        // config, or null when no card is loaded.
                        callback.setCardConfig(loyaltyUserCard != null ? loyaltyUserCard.getConfig() : null);
                    }
                    return;
                }
            case 4:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyCardCallback callback = fragment.callback;
                    if (callback != null) {
                        LoyaltyUserCard loyaltyUserCard = fragment.loyaltyUserCard;
                        callback.setCardConfig(loyaltyUserCard != null ? loyaltyUserCard.getConfig() : null);
                    }
                    return;
                }
            default:
                {
                    LoyaltyCardFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoyaltyUserCard loyaltyUserCard = fragment.loyaltyUserCard;
                    if (loyaltyUserCard != null) {
                        LoyaltyUserCard.Offers offers = loyaltyUserCard.getOffers();
                        if (offers != null) {
                            String pageId = offers.getPageId();
                            if (pageId != null) {
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // page id, and nothing here catches it. A page id of "42" ends in
                                // setPage(42). A null card, offers or page id skips the call.
                                int parsedPageId = Integer.parseInt(pageId);
                                LoyaltyCardCallback callback = fragment.callback;
                                if (callback != null) {
                                    callback.setPage(parsedPageId);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
