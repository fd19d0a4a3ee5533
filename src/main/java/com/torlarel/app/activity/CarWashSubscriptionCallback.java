package com.torlarel.app.activity;

import com.torlarel.app.model.SubscriptionData;
import app.core.DialogCallback;
import app.core.Screen;
import app.core.SessionStore;
import fragments.FragmentManagerCompat;
import fragments.FragmentRecord;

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
        FragmentManagerCompat fragmentManager = subscriptionActionHandler.activity.getFragmentManagerCompat();
        // Walks from the top of the stack, popping until a car wash entry is reached. Index 0 is
        // never popped, so the bottom entry survives even if no car wash entry exists.
        for (int i = fragmentManager.getBackStackSize() - 1; i > 0; i--) {
            FragmentRecord record;
            // An index equal to the list size refers to the pending record; if that is null, this
            // throws.
            if (i == fragmentManager.backStack.size()) {
                record = fragmentManager.pendingRecord;
                if (record == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                record = (FragmentRecord) fragmentManager.backStack.get(i);
            }
            if (record.tag.equalsIgnoreCase("carwash_fragment")) {
                break;
            }
            fragmentManager.popRecord();
        }
        NavigationBaseActivity navigationBaseActivity2 = subscriptionActionHandler.activity;
        Iterator<SubscriptionData.Packages> it2 = navigationBaseActivity2.subscriptionData.packages.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            SubscriptionData.Packages next = it2.next();
            // Ids match ignoring case. Only the first match is activated, saved and opened; with
            // no match, nothing is saved and the screen stays popped.
            if (next.getId().equalsIgnoreCase(this.packageId)) {
                next.setActive(Boolean.TRUE);
                SessionStore.saveSubscription(navigationBaseActivity2.subscriptionData);
                navigationBaseActivity2.openScreen(Screen.CAR_WASH);
                break;
            }
        }
    }
}
