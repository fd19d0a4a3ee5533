/*
 * Handles the server reply after SubscriptionFragment2 submits a purchase, change or cancel.
 * Either outcome first cancels the progress dialog; a failure shows a toast asking to try again,
 * and an unsuccessful HTTP reply does nothing more. A successful reply whose action type is url
 * opens that page in a web view fragment inside the review screen's child container. A status
 * action with a true status shows a success dialog through the fragment's SubscriptionListener,
 * with wording picked by the listener's kind.
 */
package app.carwash;

import android.app.Dialog;
import android.widget.Toast;

import com.instabug.bug.SubscriptionListener;
import com.torlarel.app.R;
import com.torlarel.app.activity.CarWashSubscriptionCallback;
import com.torlarel.app.activity.SubscriptionActionHandler;
import com.torlarel.app.activity.SubscriptionPackageListener;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.SubscriptionData;

import app.core.DialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SubscriptionCallback implements Callback {

    /**
     * Progress dialog from submitSubscription; cancelled as the first step of each callback.
     */
    public final Dialog dialog;
    /**
     * Review screen that supplies the child fragment manager, the package id, activityHost and
     * bugReporter.
     */
    public final SubscriptionFragment2 fragment;

    public SubscriptionCallback(SubscriptionFragment2 carWashPackageReviewFragment, Dialog dialog) {
        this.fragment = carWashPackageReviewFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.dialog.cancel();
        Toast.makeText(this.dialog.getContext(), "Could not update your subscription. Please try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        BaseResponse2 baseResponse2;
        this.dialog.cancel();
        // A non-2xx reply returns at once, with the dialog cancelled and no message.
        if (networkResponse.isSuccessful()) {
            baseResponse2 = (BaseResponse2) networkResponse.body();
            // The body must hold SubscriptionData, and its action type is compared ignoring case:
            // url opens a page, status (checked below) shows a result, and any other type does
            // nothing.
            if (((SubscriptionData) baseResponse2.getData()).action.getType().equalsIgnoreCase("url")) {
                String url = ((SubscriptionData) baseResponse2.getData()).action.getUrl();
                FragmentManager supportFragmentManager = this.fragment.getChildFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Arguments are the enter, exit, pop-enter and pop-exit animations, in that order.
                transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_right, R.anim.slide_from_left, R.anim.slide_to_left);
                // The web view gets ActionCallback role 19 bound to the fragment as its navigator
                // and the fragment's activityHost as its listener, with an empty title.
                ActionCallback actionCallback = new ActionCallback(19, this.fragment);
                RTWebViewFragment rTWebViewFragment = new RTWebViewFragment();
                rTWebViewFragment.url = url;
                rTWebViewFragment.navigator = actionCallback;
                rTWebViewFragment.listener = this.fragment.activityHost;
                rTWebViewFragment.title = "";
                // The page replaces whatever sits in the carwash_subscription_review_fragment
                // container and goes on the back stack under the same tag, so Back returns to the
                // review card.
                transaction.replace(R.id.carwash_subscription_review_fragment, rTWebViewFragment, "carwash_subscription_review_fragment");
                transaction.addToBackStack("carwash_subscription_review_fragment");
                transaction.commit();
                return;
            }
        } else {
            return;
        }
        // Reached only for a successful reply whose action is not url. A false status or a null
        // bugReporter ends here without any message.
        if (((SubscriptionData) baseResponse2.getData()).action.getType().equalsIgnoreCase("status") && ((SubscriptionData) baseResponse2.getData()).action.getStatus()) {
            SubscriptionListener listener = this.fragment.bugReporter;
            if (listener != null) {
                // The package id is read before branching, but only the kind 2 branch uses it.
                final String id = this.fragment.packages.getId();
                switch (listener.kind) {
                    // Kind 2 shows purchase wording: the target is a SubscriptionActionHandler,
                    // and the dialog gets a CarWashSubscriptionCallback holding it and the package
                    // id.
                    case 2:
                        SubscriptionActionHandler subscriptionPackageListener = (SubscriptionActionHandler) listener.target;
                        subscriptionPackageListener.getClass();
                        CarWashSubscriptionCallback baseActivityListener3 = new CarWashSubscriptionCallback(subscriptionPackageListener, id);
                        DialogHelper.showAnimatedDialog("Success!", "You successfully purchased a subscription.", R.raw.success_icon, subscriptionPackageListener.activity, baseActivityListener3);
                        return;
                    // Every other kind treats the target as a SubscriptionPackageListener and
                    // shows change wording on its NavigationBaseActivity, with no follow-up
                    // callback.
                    default:
                        SubscriptionPackageListener subscriptionPackageListener2 = (SubscriptionPackageListener) listener.target;
                        DialogHelper.showAnimatedDialog("Success!", "You successfully changed your subscription.", R.raw.success_icon, (NavigationBaseActivity) subscriptionPackageListener2.activity.value, null);
                        return;
                }
            }
        }
    }
}
