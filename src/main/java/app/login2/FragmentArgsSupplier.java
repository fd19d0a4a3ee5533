/*
 * Zero-argument Kotlin lambda bound to an OtpVerificationV4Fragment, where kind picks the value
 * that invoke returns; super(0) declares that arity to the Kotlin runtime. Kinds 0 to 2 return
 * results of calls on the fragment's e1() object.
 */
package app.login2;

import android.os.Bundle;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentArgsSupplier extends Lambda implements Function0 {
    public final int kind;
    public final OtpVerificationV4Fragment fragment;

    public FragmentArgsSupplier(OtpVerificationV4Fragment otpVerificationV4Fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = otpVerificationV4Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.e1().Z();
            case 1:
                return this.fragment.e1().H();
            case 2:
                return this.fragment.e1().G();
            // Any other kind returns the fragment's bundle field g, failing with
            // IllegalStateException when it is null instead of returning null.
            default:
                Fragment baseFragment = this.fragment;
                Bundle bundle = baseFragment.g;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + baseFragment + " has null arguments");
        }
    }
}
