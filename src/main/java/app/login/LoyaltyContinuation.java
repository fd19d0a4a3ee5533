/*
 * Stores the paused state of LoginFragment.performLogin: a resume label, its saved locals and the
 * value it resumes with. u keeps that value and calls performLogin again with this object, so the
 * function can continue from the saved label.
 */
package app.login;

import android.app.Dialog;

import com.torlarel.app.model.LoyaltyConfig;

/**
 * The saved fields are only read back through this object when u re-enters performLogin.
 */
public final class LoyaltyContinuation extends tj.c_2 {
    public int label;
    public LoginFragment savedFragment;
    public Object savedValue;
    public LoyaltyConfig savedConfig;
    public Dialog savedDialog;
    public Object result;
    public final LoginFragment outerFragment;

    public LoyaltyContinuation(LoginFragment fragment, tj.c_2 completion) {
        super(completion);
        outerFragment = fragment;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        label |= 0x80000000;
        return LoginFragment.performLogin(outerFragment, null, null, this);
    }
}
