/*
 * Gives callers a new, empty SurfaceControl transaction on each call.
 */
package transactions;

import android.view.SurfaceControl;

/** Makes an empty surface transaction. */
public final class TransactionFactory {
    private TransactionFactory() {
    }

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
