package B;

import android.net.Uri;

import A8.i_2;

/**
 * Callbacks by kind (shrunk name). Kind 24: an extra screenshot was saved; the dg.ExtraScreenshotListener listener in
 * target gets the file (a(uri)) or, when saving failed, h().
 */
public class d_2 implements i_2.SaveCallback {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * As an ML task's cancellation source (app.diagnostics2.TaskRunnable kind 2): cancels, i.e.
     * sets the token state held in target (an M6.p_2, an AtomicBoolean).
     */
    public void m() {
        if (target instanceof java.util.concurrent.atomic.AtomicBoolean) {
            ((java.util.concurrent.atomic.AtomicBoolean) target).set(true);
        }
    }

    @Override
    public void onSaved(Uri uri) {
        if (target != null) {
            ((dg.ExtraScreenshotListener) target).a(uri);
        }
    }

    @Override
    public void onFailed(Throwable error) {
        if (target != null) {
            ((dg.ExtraScreenshotListener) target).h();
        }
    }
}
