/*
 * One click handler whose action picks the effect. Action 0 performs a back press on the hosting
 * activity. Action 1 tells the Play update manager to complete a downloaded update. Any other
 * value passes the view model's current event9 store to the fragment's self.onStoreSelected.
 */
package app.discounts.ui;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.torlarel.app.model.StoreData;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements View.OnClickListener {

    public final int action;
    public final DiscountFeedFragment fragment;

    public UpdateClickListener(DiscountFeedFragment discountsFragment, int i) {
        this.action = i;
        this.fragment = discountsFragment;
    }

    @Override
    public final void onClick(View view) {

        int i = this.action;
        DiscountFeedFragment discountsFragment = this.fragment;

        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                discountsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                AppUpdateManager appUpdateManager2 = discountsFragment.appUpdateManager;

                // appUpdateManager must be set before the Restart snackbar can be tapped; if it is
                // null, the Kotlin runtime throws UninitializedPropertyAccessException.
                if (appUpdateManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                appUpdateManager2.completeUpdate();

                return;
            default:
                Intrinsics.checkNotNullParameter(discountsFragment, "this$0");
                // event9's value is cast to StoreData and is null if it was never set.
                discountsFragment.self.onStoreSelected((StoreData) discountsFragment.getViewModel().event9.getValue());
        }
    }
}
