/*
 * Lets NavigationBaseActivity answer three kinds of callback from one object. A Play Services
 * success listener registers a push token, fragment callbacks toggle the bottom navigation and
 * open store details, and a selection listener loads loyalty levels. Every method works on the
 * activity passed in at construction.
 */
package com.torlarel.app.activity;

import network.ResponseCallback;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;

import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.model.StoreData;

/**
 * Callbacks from the navigation screens back into {@link NavigationBaseActivity}.
 */
public final class NavigationCallbacks2 implements OnSuccessListener, callbacks.FragmentCallback, app.list2.SelectionListener {

    // ---- Fields ----

    public final NavigationBaseActivity activity;

    // ---- Construction ----

    public NavigationCallbacks2(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    // ---- Behavior ----

    /**
     * Page loader of the loyalty level list (RewardListAdapter in level mode): fetches the levels
     * and hands them to the asking adapter.
     */
    @Override
    public final void onSelect(runner.ReloadTask runResultInfo) {
        // getClass() only checks that the injected provider is set; the API itself is read from
        // NotificationRegistrar's static rtService.
        this.activity.rtServiceProvider.getClass();
        TorlarelApi torlarelApi = NotificationRegistrar.rtService;
        if (torlarelApi != null) {
            // enqueue returns at once, and the response is delivered later to the ResponseCallback
            // holding runResultInfo.
            torlarelApi.getLoyaltyLevels().enqueue(new ResponseCallback(12, runResultInfo));
        } else {
            // The helper always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("rtService");
            throw null;
        }
    }

    public final void setLoading(boolean z) {
        NavigationBaseActivity navigationBaseActivity = this.activity;
        if (navigationBaseActivity.bottomNavigationView != null) {
            int i = 0;
            // Example: setLoading(true) gives 8 (View.GONE), hiding the bar; false gives 0
            // (View.VISIBLE). The fluid bar is used only when bottomNavigationView is null.
            if (z) {
                i = 8;
            }
            navigationBaseActivity.bottomNavigationView.setVisibility(i);
        } else {
            int i2 = 0;
            if (z) {
                i2 = 8;
            }
            navigationBaseActivity.fluidBottomNavigation.setVisibility(i2);
        }
    }

    @Override
    public final void showStoreDetails(StoreData storeData) {
        int i = NavigationBaseActivity.DEFAULT_INDEX;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        navigationBaseActivity.getClass();
        StoreDetailFragment2 storeDetailFragment2 = new StoreDetailFragment2();
        storeDetailFragment2.store = storeData;
        // A fresh fragment has no tag yet, so getTag() passes null as the dialog tag.
        storeDetailFragment2.show(navigationBaseActivity.getSupportFragmentManager(), storeDetailFragment2.getTag());
    }

    @Override
    public final void onSuccess(Object token) {
        int i = NavigationBaseActivity.DEFAULT_INDEX;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        navigationBaseActivity.getClass();
        // A null token is ignored; anything else must be a String or the cast throws.
        if (token != null) {
            String str = (String) token;
            navigationBaseActivity.rtServiceProvider.getClass();
            NotificationRegistrar.registerPushToken(navigationBaseActivity, str);
        }
    }
}
