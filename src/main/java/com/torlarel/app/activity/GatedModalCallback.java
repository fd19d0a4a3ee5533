/*
 * Receives the result of the gated-modal request started by DiscountNavigator.onFeedItemSaved. A
 * network failure, a non-2xx response or an empty body calls setDiscountState with the item and
 * the negated animated flag. A successful response logs a "Modal View" analytics event and shows a
 * ModalFragment, whose ModalCallback later applies the user's choice using the same owner, item
 * and flag.
 */
package com.torlarel.app.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.carwash.ActionCallback;
import com.torlarel.app.dialog.ModalData;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.core.TransitionType;
import app.util.AnalyticsEvents;

import java.util.HashMap;

public final class GatedModalCallback implements Callback {

    /**
     * Navigator that started the request; results are shown on its activity.
     */
    public final DiscountNavigator owner;
    public final DiscountsFeedResponse.FeedItem feedItem;
    /**
     * Animated flag from the save action; the failure path passes its negation on.
     */
    public final boolean animated;

    public GatedModalCallback(DiscountNavigator discountNavigator, DiscountsFeedResponse.FeedItem feedItem, boolean animated) {
        this.owner = discountNavigator;
        this.feedItem = feedItem;
        this.animated = animated;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {

        NavigationBaseActivity navigationBaseActivity = this.owner.activity;
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        // Negated here. ModalCallback.onRouteSelected makes the identical call, so both outcomes
        // have the same effect.
        boolean animate = !this.animated;
        Boolean valueOf = Boolean.FALSE;
        NavigationBaseActivity.setDiscountState(navigationBaseActivity, animate, feedItem, valueOf);
    }

    @Override
    public final void onResponse(Call call, Response networkResponse) {
        // isSuccessful() is checked first, so body() is only read for 2xx responses. A success
        // with no body is handled as a failure, with a null Throwable because there is none.
        if (!networkResponse.isSuccessful() || networkResponse.body() == null) {
            onFailure(call, null);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The modal id is the item's requiredGatedModal route, the same string that was sent to
        // getModal.
        hashMap.put("modal_id", feedItem.discountData.settings.requiredGatedModal);
        AnalyticsEvents.logEvent2("Modal View", hashMap);

        // ModalCallback wraps this callback so it can later reach the owner, item and flag.
        ModalCallback modalCallback = new ModalCallback(this);
        // The response payload is cast to ModalData.
        ModalData modalData = (ModalData) ((BaseResponse2) networkResponse.body()).getData();

        ActionCallback actionCallback = new ActionCallback(6, this);
        ModalFragment newInstance = new ModalFragment(modalCallback, modalData, actionCallback);
        // Replaces the current fragment with a slide-up transition instead of stacking a secondary
        // fragment.
        this.owner.activity.showFragmentReplacing(newInstance, "modal_fragmnet", TransitionType.SlideUp_Hold);
    }
}
