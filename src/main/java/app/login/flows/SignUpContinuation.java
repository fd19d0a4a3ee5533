/*
 * Continuation frame that on resume stores the result in result, ORs the sign bit into label and
 * calls LoginSignUpMainFragment.performLogin again with itself as the continuation and null as its
 * second argument.
 */
package app.login.flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.torlarel.app.login.v2.LoginSignUpMainFragment;

public final class SignUpContinuation extends ContinuationImpl {
    public int label;
    public LoginSignUpMainFragment savedFragment;
    public Object savedState;
    public Object savedValue;
    public int savedIndex;
    public Object result;
    public final LoginSignUpMainFragment fragment;

    public SignUpContinuation(LoginSignUpMainFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return LoginSignUpMainFragment.performLogin(this.fragment, null, this);
    }
}
