// Stand-in for play-services-wallet's PaymentsClient. Google Pay can't be had here, so every
// payment request ends unpaid: the task fails with the CANCELED status, as when the user closes
// the payment sheet; unless a run sets paidWith, the PaymentData JSON a paid sheet returns.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    public static volatile String paidWith;

    public final Activity activity;
    public final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (paidWith != null) {
            return Tasks.forResult(PaymentData.fromJson(paidWith));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Google Pay is not available")));
    }
}
