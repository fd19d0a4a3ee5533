/*
 * Handles the confirm button of a dialog about a car wash package. It pops fragments off the
 * activity's back stack until carwash_fragment is on top or one entry is left. It then looks for
 * the package whose id matches packageId, ignoring case, and marks it active. It saves the owner's
 * subscription data through SessionStore and opens the car wash screen. Cancel does nothing.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.SubscriptionData;
import app.core.DialogCallback;
import app.core.Screen;
import app.core.SessionStore;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

// Pops the back stack down to the car wash screen, then marks the chosen package active.
public final class CarWashSubscriptionCallback implements DialogCallback {
    public final SubscriptionActionHandler owner;
    public final String packageId;

    public CarWashSubscriptionCallback(SubscriptionActionHandler subscriptionActionHandler, String str) {
        this.owner = subscriptionActionHandler;
        this.packageId = str;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        SubscriptionActionHandler subscriptionActionHandler = this.owner;
        FragmentManager fragmentManager = subscriptionActionHandler.activity.getSupportFragmentManager();
        // The loop counts down from the top entry and stops above index 0, so the bottom entry is
        // never popped. With 4 entries and carwash_fragment at index 1, entries 3 and 2 are popped
        // and the loop breaks at 1. popBackStackImmediate shrinks the stack before the next check,
        // so index i is always the current top.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i > 0; i--) {
            // Entries are named by their fragment's tag (FragmentTransactionTask).
            if ("carwash_fragment".equalsIgnoreCase(fragmentManager.getBackStackEntryAt(i).getName())) {
                break;
            }
            fragmentManager.popBackStackImmediate();
        }
        NavigationBaseActivity navigationBaseActivity2 = subscriptionActionHandler.activity;
        Iterator<SubscriptionData.Packages> it2 = navigationBaseActivity2.subscriptionData.packages.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            SubscriptionData.Packages next = it2.next();
            // Only the first match is activated, saved and opened. With no match nothing is saved
            // and no screen opens, but the back stack has already been popped.
            if (next.getId().equalsIgnoreCase(this.packageId)) {
                next.setActive(Boolean.TRUE);
                SessionStore.saveSubscription(navigationBaseActivity2.subscriptionData);
                navigationBaseActivity2.openScreen(Screen.CAR_WASH);
                break;
            }
        }
    }
}
