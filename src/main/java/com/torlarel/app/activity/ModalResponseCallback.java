/*
 * Handles the response to posting a modal. On any response it cancels the progress dialog, can
 * refresh the discount fragment, and then reads a PostModalResponse body. Toast text takes
 * priority and is shown as a Snackbar with an optional action button. Only when there is no toast
 * text does a route send the user to a Feature built from the route and its route type. The two
 * type branches differ only in the ClickHandler2 kind passed for the button: 16 for type 0, 17
 * otherwise. Failures are ignored for every type.
 */
package com.torlarel.app.activity;

import android.app.Dialog;

import app.clicks.ClickHandler2;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.model.Feature;
import toast.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.material.snackbar.Snackbar;

// Shows the response's toast, or follows its route; type picks the toast button's action.
public final class ModalResponseCallback implements Callback {
    public final int type;
    public final NavigationBaseActivity activity;
    public final Dialog dialog;
    /**
     * When this is true, the discount fragment is refreshed before the body is read, even if the
     * status was not successful.
     */
    public final boolean refreshOnSuccess;
    private final void reserveErrorHandler1(Call call, Throwable th) {
    }
    private final void reserveErrorHandler2(Call call, Throwable th) {
    }

    public ModalResponseCallback(NavigationBaseActivity activity, Dialog dialog, boolean z, int i) {
        this.type = i;
        this.activity = activity;
        this.dialog = dialog;
        this.refreshOnSuccess = z;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 0:
            case 1:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        switch (this.type) {
            case 0:
                NavigationBaseActivity context = this.activity;
                boolean z = this.refreshOnSuccess;
                Dialog dialog = this.dialog;
                dialog.cancel();
                if (z) {
                    int i = NavigationBaseActivity.DEFAULT_INDEX;
                    context.refreshDiscountFragment();
                }
                // Retrofit's body() is null for an unsuccessful status, so a refused post only
                // closes the dialog and perhaps refreshes.
                PostModalResponse postModalResponse = (PostModalResponse) networkResponse.body();
                if (postModalResponse != null) {
                    if (postModalResponse.getToastText() != null) {
                        // 4000 is the Snackbar duration in milliseconds. The Snackbar is made from
                        // the activity view found by that fixed resource id.
                        Snackbar snackbarMake = Snackbar.make(context.findViewById(2131362980), postModalResponse.getToastText(), 4000);
                        snackbarMake.getView();
                        // Without button text the Snackbar has no action.
                        if (postModalResponse.getToastButton() != null) {
                            snackbarMake.setAction(postModalResponse.getToastButton(), new ClickHandler2(this, 16, postModalResponse));
                        }
                        ToastHelper.applyStyle(context, snackbarMake);
                        snackbarMake.show();
                        return;
                    }
                    // A response that carries both toast text and a route only shows the toast;
                    // the route is never followed.
                    if (postModalResponse.getRoute() != null) {
                        context.routeFeature(new Feature(postModalResponse.getRoute(), postModalResponse.getRouteType()));
                        return;
                    }
                    return;
                }
                return;
            // Every type other than 0, including 1, takes this branch.
            default:
                NavigationBaseActivity context2 = this.activity;
                boolean z2 = this.refreshOnSuccess;
                Dialog dialog2 = this.dialog;
                dialog2.cancel();
                if (z2) {
                    int i2 = NavigationBaseActivity.DEFAULT_INDEX;
                    context2.refreshDiscountFragment();
                }
                PostModalResponse postModalResponse2 = (PostModalResponse) networkResponse.body();
                if (postModalResponse2 != null) {
                    if (postModalResponse2.getToastText() != null) {
                        Snackbar snackbarMake2 = Snackbar.make(context2.findViewById(2131362980), postModalResponse2.getToastText(), 4000);
                        snackbarMake2.getView();
                        if (postModalResponse2.getToastButton() != null) {
                            // Kind 17 is the only difference from the type-0 branch above.
                            snackbarMake2.setAction(postModalResponse2.getToastButton(), new ClickHandler2(this, 17, postModalResponse2));
                        }
                        ToastHelper.applyStyle(context2, snackbarMake2);
                        snackbarMake2.show();
                        return;
                    }
                    if (postModalResponse2.getRoute() != null) {
                        context2.routeFeature(new Feature(postModalResponse2.getRoute(), postModalResponse2.getRouteType()));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
