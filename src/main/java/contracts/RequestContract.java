package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

import tasks.PaymentResult;

/**
 * Activity-result contract for a Google Pay payment-data task: a task that has already finished
 * is answered at once (success with its PaymentData, or its failure's status code); an
 * unfinished one is answered when the payment sheet returns.
 */
public final class RequestContract extends ActivityResultContract<Task<PaymentData>, PaymentResult> {

    @Override
    public Intent createIntent(Context context, Task<PaymentData> input) {
        // The payment sheet is shown by the wallet's own activity; this contract only waits for it.
        return new Intent("com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA");
    }

    @Override
    public SynchronousResult<PaymentResult> getSynchronousResult(Context context, Task<PaymentData> input) {
        if (input == null || !input.isComplete()) {
            return null;
        }
        if (input.isSuccessful()) {
            return new SynchronousResult<>(new PaymentResult(CommonStatusCodes.SUCCESS, input.getResult()));
        }
        Exception failure = input.getException();
        int code = failure instanceof ApiException ? ((ApiException) failure).getStatusCode()
                : input.isCanceled() ? CommonStatusCodes.CANCELED : CommonStatusCodes.ERROR;
        return new SynchronousResult<>(new PaymentResult(code, null));
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("paymentData")) {
            return new PaymentResult(CommonStatusCodes.SUCCESS, PaymentData.fromJson(intent.getStringExtra("paymentData")));
        }
        return new PaymentResult(resultCode == Activity.RESULT_CANCELED ? CommonStatusCodes.CANCELED : CommonStatusCodes.ERROR, null);
    }
}
