package app.discounts.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.SpecialItemBinding;

import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ticks every second but acts only on finish. Kind 0 runs for the given time for the view model.
 * Kind 1 runs 30 s for the OTP screen.
 */
public final class OtpResendTimer extends CountDownTimer {

    public final int kind;
    public final Object owner;

    public OtpResendTimer(long j, DiscountFeedViewModel discountFeedViewModel) {
        super(j, 1000L);
        this.kind = 0;
        this.owner = discountFeedViewModel;
    }

    public OtpResendTimer(OtpVerificationV4Fragment otpVerificationV4Fragment) {
        super(30000L, 1000L);
        this.kind = 1;
        this.owner = otpVerificationV4Fragment;
    }

    private final void onTickStep(long j) {
    }

    private final void onTickStepAlt(long j) {
    }

    @Override
    public final void onFinish() {

        switch (this.kind) {
            // When time runs out, the view model's event receives true.
            case 0:
                ((DiscountFeedViewModel) this.owner).mutableEvent11.setValue(Boolean.TRUE);
                break;
            default:
                OtpVerificationV4Fragment otpVerificationV4Fragment = (OtpVerificationV4Fragment) this.owner;
                SpecialItemBinding binding = otpVerificationV4Fragment.binding;
                // Making the text clickable and fully opaque again re-enables it. Throws if
                // binding is unset.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.subtitleText).setClickable(true);
                SpecialItemBinding binding2 = otpVerificationV4Fragment.binding;
                if (binding2 != null) {
                    ((TextView) binding2.subtitleText).setAlpha(1.0f);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
