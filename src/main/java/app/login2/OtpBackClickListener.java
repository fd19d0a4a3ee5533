/*
 * Click handler for the OTP verification screen: kind 0 goes back, and any other kind restarts the
 * resend flow. Resend disables the resend text, replaces the countdown timer, shows a progress
 * dialog and launches a coroutine that runs OtpVerifyRequest with that dialog.
 */
package app.login2;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding.SpecialItemBinding;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import app.core.DialogHelper;

import app.discounts.ui.OtpResendTimer;

import kotlin.jvm.internal.Intrinsics;

public final class OtpBackClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpVerificationV4Fragment fragment;

    public OtpBackClickListener(OtpVerificationV4Fragment otpVerificationV4Fragment, int kind) {
        this.kind = kind;
        this.fragment = otpVerificationV4Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OtpVerificationV4Fragment this$0 = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.requireActivity().onBackPressed();
                return;
            default:
                OtpVerificationV4Fragment otpVerificationV4Fragment = this.fragment;
                Intrinsics.checkNotNullParameter(otpVerificationV4Fragment, "this$0");
                SpecialItemBinding specialItemBinding = otpVerificationV4Fragment.binding;
                if (specialItemBinding != null) {
                    ((TextView) specialItemBinding.subtitleText).setClickable(false);
                    SpecialItemBinding specialItemBinding2 = otpVerificationV4Fragment.binding;
                    if (specialItemBinding2 != null) {
                        ((TextView) specialItemBinding2.subtitleText).setAlpha(0.5f);
                        CountDownTimer countDownTimer = otpVerificationV4Fragment.countDownTimer;
                        // The old timer is cancelled before the new one is stored, so only one
                        // countdown runs; otherwise the old one would keep running with no
                        // reference left to it.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        otpVerificationV4Fragment.countDownTimer = new OtpResendTimer(otpVerificationV4Fragment).start();
                        Dialog createProgressDialog = DialogHelper.createProgressDialog(otpVerificationV4Fragment.requireContext());
                        // The coroutine runs in the view lifecycle scope, so it is cancelled when
                        // the fragment's view is destroyed rather than when the fragment itself
                        // is.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(otpVerificationV4Fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OtpVerifyRequestKt.OtpVerifyRequest(otpVerificationV4Fragment, createProgressDialog, continuation));
                        return;
                    }
                    // Each binding read throws if the binding has not been set, following the
                    // Kotlin lateinit rule.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
