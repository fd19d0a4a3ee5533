/*
 * Click handling for the three links on ManagePlanFragment, chosen by kind: 0 opens a
 * WashTabsFragment, 1 asks the remote API for a package update, and any other kind opens a
 * SubscriptionFragment3 with the activity's subscription data. Each branch reads the activity from
 * the owner's activityRef and casts its value to NavigationBaseActivity, so that field must be set
 * before any click. Kinds 0 and 2 both use the tag carwash_subscription_fragment with a slide-in
 * transition.
 */
package app.carwash;

import android.app.Dialog;
import android.view.View;

import app.camera.CompositeHandler;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.TransitionType;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SubscriptionPackageListener;
import com.torlarel.app.activity.SubscriptionUrlCallback;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.SubscriptionData;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final ManagePlanFragment owner;

    public ActivityClickListener(ManagePlanFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // activityRef is assigned after construction by whoever creates the fragment; a
                // click before that throws NullPointerException.
                CompositeHandler compositeHandler = this.owner.activityRef;
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) compositeHandler.value;
                // The new screen gets a toolbar listener bound to this activity so it can set its
                // own title.
                ToolbarUpdater createNavigationListener = NavigationBaseActivity.createNavigationListener(navigationBaseActivity);
                WashTabsFragment washTabsFragment = new WashTabsFragment(createNavigationListener);
                navigationBaseActivity.showSecondaryFragment(washTabsFragment, "carwash_subscription_fragment", TransitionType.SlideIn);
                return;
            case 1:
                CompositeHandler compositeHandler2 = this.owner.activityRef;
                NavigationBaseActivity navigationBaseActivity2 = (NavigationBaseActivity) compositeHandler2.value;
                // The progress dialog is created before the call and handed to the callback
                // together with the activity reference.
                Dialog createProgressDialog = DialogHelper.createProgressDialog(navigationBaseActivity2);
                navigationBaseActivity2.rtServiceProvider.getClass();
                TorlarelApi torlarelApi = NotificationRegistrar.rtService;
                // rtService is a late-initialised static, so calling before it is set throws
                // UninitializedPropertyAccessException.
                if (torlarelApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
                // Request runs asynchronously with the device's current latitude and longitude.
                torlarelApi.updateCarWashPackage("randomString", "payment", navigationBaseActivity2.locationManager.getLatitude(), navigationBaseActivity2.locationManager.getLongitude()).enqueue(new SubscriptionUrlCallback(compositeHandler2, createProgressDialog));
                return;
            default:
                CompositeHandler compositeHandler3 = this.owner.activityRef;
                NavigationBaseActivity navigationBaseActivity3 = (NavigationBaseActivity) compositeHandler3.value;
                ToolbarUpdater createNavigationListener2 = NavigationBaseActivity.createNavigationListener(navigationBaseActivity3);
                // Subscription data is read from the activity at click time, so the new screen
                // gets its current value.
                SubscriptionData subscriptionData = navigationBaseActivity3.subscriptionData;
                Priority priority = Priority.SECONDARY;
                SubscriptionPackageListener subscriptionPackageListener = new SubscriptionPackageListener(compositeHandler3);
                TransitionType transitionType = TransitionType.SlideIn;
                // The fragment is built for SECONDARY priority and given a package listener tied
                // to the same activity reference.
                SubscriptionFragment3 storeLocatorLambda = new SubscriptionFragment3(createNavigationListener2, subscriptionData, priority, subscriptionPackageListener);
                navigationBaseActivity3.showSecondaryFragment(storeLocatorLambda, "carwash_subscription_fragment", transitionType);
                return;
        }
    }
}
