package surfacecompat;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/** Applies a transaction together with the window's next draw. */
public final class SurfaceControlCompat {
    private SurfaceControlCompat() {
    }

    public static void applyOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }
}
