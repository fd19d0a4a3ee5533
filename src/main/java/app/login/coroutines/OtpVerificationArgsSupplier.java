/*
 * Zero-argument function whose type, fixed at construction, decides what invoke returns. Types 0,
 * 1 and 2 call e1() on the fragment and return Z(), H() or G() from it, and any other type returns
 * the fragment's field g.
 */
package app.login.coroutines;

import android.os.Bundle;

import com.torlarel.app.login.v3.OtpVerificationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpVerificationArgsSupplier extends Lambda implements Function0 {
    public final int type;
    public final OtpVerificationFragment fragment;

    public OtpVerificationArgsSupplier(OtpVerificationFragment otpVerificationFragment, int i) {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
        this.type = i;
        this.fragment = otpVerificationFragment;
    }

    // Supplies a value from the host activity, or the fragment's arguments by default
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.fragment.e1().Z();
            case 1:
                return this.fragment.e1().H();
            case 2:
                return this.fragment.e1().G();
            default:
                // Returns field g only when it is non-null; a null value throws
                // IllegalStateException, so callers never receive null.
                Bundle bundle = this.fragment.g;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
    }
}
