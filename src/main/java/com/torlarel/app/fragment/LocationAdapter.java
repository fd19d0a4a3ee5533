/*
 * Forwards each LoyaltyCardCallback call from a loyalty card page to the host of the
 * RewardsTabsFragment that owns the given TabPagerAdapter. The owner's host must be a
 * RewardsTabsFragment, otherwise every call fails with a ClassCastException.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.model.LoyaltyUserCard;
import app.core.Priority;

public final class LocationAdapter implements LoyaltyCardCallback {

    public final TabPagerAdapter owner;

    public LocationAdapter(TabPagerAdapter locationFragment) {
        owner = locationFragment;
    }

    @Override
    public final void setCardConfig(LoyaltyUserCard.Config config) {
        ((RewardsTabsFragment) owner.host).host.setCardConfig(config);
    }

    /**
     * The fragment's overlay, when it exists, is made INVISIBLE before the dialog is shown, so it
     * keeps its layout space but is not drawn.
     */
    @Override
    public final void showDialog(Priority alertType) {
        TabPagerAdapter TabPagerAdapter = this.owner;
        View view = ((RewardsTabsFragment) TabPagerAdapter.host).overlayView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        ((RewardsTabsFragment) TabPagerAdapter.host).host.showDialog(alertType);
    }

    @Override
    public final void clearSelection() {
        ((RewardsTabsFragment) owner.host).host.clearSelection();
    }

    @Override
    public final void setPage(int pageNum) {
        ((RewardsTabsFragment) owner.host).host.setPage(pageNum);
    }
}
