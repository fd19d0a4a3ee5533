/*
 * Holds the suspended state of OtpVerificationV4Fragment.validateCode between resumptions, with
 * label recording where that call stopped.
 */
package app.login2;

import android.app.Dialog;

import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpResendContinuation extends ContinuationImpl {
    public OtpVerificationV4Fragment fragment;
    public Dialog dialog;
    public Object result;
    public int label;
    public final OtpVerificationV4Fragment this$0;

    public OtpResendContinuation(OtpVerificationV4Fragment otpVerificationV4Fragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = otpVerificationV4Fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the suspended call as being resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling validateCode again with this object as its continuation, so the call
        // can read the stored result and label to carry on.
        return OtpVerificationV4Fragment.validateCode(this.this$0, null, this);
    }
}
