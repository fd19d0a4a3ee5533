/*
 * Holds the state of RecoveryEmailFragment.submitRecovery between suspensions. label and result
 * carry that state into the next call, and u re-enters submitRecovery with this object.
 */
package app.login.coroutines;

import android.app.Dialog;

import com.torlarel.app.login.v3.RecoveryEmailFragment;

import tj.c_2;

public final class RecoveryEmailContinuation extends c_2 {
    public RecoveryEmailFragment fragment;
    public Dialog dialog;
    public int label;
    public final RecoveryEmailFragment this$0;

    public RecoveryEmailContinuation(RecoveryEmailFragment recoveryEmailFragment, c_2 continuation) {
        super(continuation);
        this.this$0 = recoveryEmailFragment;
    }

    public Object result;

    // Stores the result, flags the continuation as resumed and re-enters the suspend function
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits that hold the resume point stay intact.
        this.label |= Integer.MIN_VALUE;
        // Null goes in the ordinary argument because the function takes its state from this
        // object.
        return RecoveryEmailFragment.submitRecovery(this.this$0, null, this);
    }
}
