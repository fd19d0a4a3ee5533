/*
 * Handles a click on a RedeemConfirmDialogFragment button, choosing its behaviour by the kind
 * given to the constructor. Every kind first dismisses the host dialog. Kind 0 then only
 * dereferences the host's callback, while any other kind calls the callback's perform().
 */
package com.torlarel.app.fragment;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RedeemConfirmDialogFragment host;

    public ActionClickListener(RedeemConfirmDialogFragment redeemConfirmDialogFragment, int i) {
        this.kind = i;
        this.host = redeemConfirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RedeemConfirmDialogFragment redeemConfirmDialogFragment = this.host;
                redeemConfirmDialogFragment.dismiss();
                redeemConfirmDialogFragment.callback.getClass();
                break;
            default:
                RedeemConfirmDialogFragment redeemConfirmDialogFragment2 = this.host;
                redeemConfirmDialogFragment2.dismiss();
                // Dismissal comes before perform(), so the action runs with the dialog already
                // closing.
                redeemConfirmDialogFragment2.callback.perform();
                break;
        }
    }
}
