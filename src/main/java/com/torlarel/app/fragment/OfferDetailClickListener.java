/*
 * One click handler for three OfferDetailFragment controls, chosen by mode. Mode 0 reselects the
 * current store. Mode 1 opens the store directory for the offer's id. Any other value shows the
 * progress bar and asks the navigator to save the offer with its added flag flipped.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import app.core.AppRoutes;

public final class OfferDetailClickListener
        implements View.OnClickListener {

    public final int mode;
    public final OfferDetailFragment fragment;

    public OfferDetailClickListener(OfferDetailFragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.activity.onStoreSelected(AppRoutes.currentStore);
                return;
            case 1:
                OfferDetailFragment fragment = this.fragment;
                fragment.activity.openStoreDirectory(fragment.feedItem.id);
                return;
            default:
                OfferDetailFragment fragment4 = this.fragment;
                ((ProgressBar) fragment4.binding.headerView).setVisibility(View.VISIBLE);
                // Passes the negation of interactive_set, so an offer shown as added is sent as
                // false and vice versa. The spinner stays until OfferStatusObserver hides it.
                fragment4.activity.onFeedItemSaved(fragment4.feedItem, !fragment4.feedItem.discountData.settings.interactive_set);
        }
    }
}
