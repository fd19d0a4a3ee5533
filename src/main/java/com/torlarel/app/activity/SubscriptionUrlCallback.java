/*
 * Handles the response of a subscription request, closing a dialog supplied by the caller. The
 * dialog is cancelled on every outcome. Only a successful response whose action type is "url", in
 * any letter case, then opens the action's URL in a web view fragment, which slides up as the
 * secondary fragment on the NavigationBaseActivity held by the CompositeHandler.
 */
package com.torlarel.app.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;

import app.camera.CompositeHandler;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.SubscriptionData;
import app.core.TransitionType;

public final class SubscriptionUrlCallback implements Callback {

    public final CompositeHandler activityHolder;
    public final Dialog dialog;

    public SubscriptionUrlCallback(CompositeHandler compositeHandler, Dialog dialog) {
        this.activityHolder = compositeHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A network error only closes the dialog; nothing else is shown here.
        dialog.cancel();
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        // Cancelled before the response is inspected, so the dialog is closed even if the checks
        // below throw.
        dialog.cancel();
        // The && short-circuits, so body() is read only for successful responses. A type of "URL"
        // or "Url" also matches, while "deeplink" leaves only the closed dialog.
        if (networkResponse.isSuccessful()
                && ((SubscriptionData) ((BaseResponse2) networkResponse.body()).getData()).action.getType()
                .equalsIgnoreCase("url")) {
            // The web view receives the action URL, a navigation listener for the same activity
            // and an empty string as its third argument.
            CompositeHandler activityHolder = this.activityHolder;
            ((NavigationBaseActivity) activityHolder.value)
                    .showSecondaryFragment(RTWebViewFragment.newInstance(((SubscriptionData) ((BaseResponse2) networkResponse.body()).getData()).action.getUrl(),
                                    NavigationBaseActivity.createNavigationListener(((NavigationBaseActivity) activityHolder.value)),
                                    ""),
                            "webview_fragment",
                            TransitionType.SlideUp);
        }
    }
}
