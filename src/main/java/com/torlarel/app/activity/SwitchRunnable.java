/*
 * Dismisses the progress dialog on any outcome. A usable body then yields a DiscountModule whose
 * redeem is kept in pendingRedeem. If there is a confirmation, DialogHelper shows it with this
 * object as the callback; otherwise the redeem runs at once. onConfirm passes pendingRedeem to
 * activity.redeemDiscount, and a cancel does nothing.
 */
package com.torlarel.app.activity;

import android.app.Dialog;

import app.core.DialogCallback;
import app.core.DialogHelper;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.Confirmation;
import com.torlarel.app.model.DiscountModule;
import com.torlarel.app.model.Redeem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of NavigationBaseActivity.redeemOffer's getDiscount: the fetched redeem module is
 * redeemed, after the user confirms when the module carries a confirmation. A redeem without an
 * id takes the scanned barcode number as its id.
 */
public final class SwitchRunnable implements Callback, DialogCallback {
    public final NavigationBaseActivity activity;
    public final Dialog dialog;
    public final String barcodeNumber;
    /**
     * Set in onResponse before the confirmation dialog is shown, so onConfirm can read it when the
     * dialog calls back later.
     */
    public Redeem pendingRedeem;

    public SwitchRunnable(NavigationBaseActivity activity, Dialog dialog, String barcodeNumber) {
        this.activity = activity;
        this.dialog = dialog;
        this.barcodeNumber = barcodeNumber;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed first, so the dialog closes on every early return below.
        dialog.dismiss();
        // A rejected or empty response ends silently, as does a module without a redeem.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        DiscountModule module = (DiscountModule) ((BaseResponse2) response.body()).getData();
        if (module == null || module.getRedeem() == null) {
            return;
        }
        Redeem redeem = module.getRedeem();
        if (redeem.getId() == null) {
            // For example, a redeem arriving with no id after scanning "12345" is redeemed under
            // the id "12345".
            redeem.setId(barcodeNumber);
        }
        pendingRedeem = redeem;
        Confirmation confirmation = module.getConfirmation();
        if (confirmation != null) {
            DialogHelper.showConfirmDialog(confirmation.getSubject(), confirmation.getBody(), activity, this);
        } else {
            onConfirm();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        activity.redeemDiscount(pendingRedeem, null);
    }

    @Override
    public void onCancel() {
    }
}
