/*
 * Handles the confirm button of the redeem confirmation dialog that RedeemDialogCallback builds.
 * On confirm it asks the owner's activity to redeem the stored Redeem, passing null as the second
 * argument. Cancel does nothing.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Redeem;
import app.core.DialogCallback;

public final class RedeemConfirmCallback implements DialogCallback {
    public final RedeemDialogCallback owner;
    public final Redeem redeem;

    public RedeemConfirmCallback(RedeemDialogCallback redeemDialogCallback, Redeem redeem) {
        this.owner = redeemDialogCallback;
        this.redeem = redeem;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        NavigationBaseActivity navigationBaseActivity = this.owner.activity;
        Redeem redeem = this.redeem;
        int i = NavigationBaseActivity.DEFAULT_INDEX;
        navigationBaseActivity.redeemDiscount(redeem, null);
    }
}
