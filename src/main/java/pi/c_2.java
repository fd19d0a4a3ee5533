package pi;

import android.net.Uri;

import A8.i_2;

/**
 * Callbacks by kind (shrunk name). Kind 4: a saved initial screenshot goes to the Jd.InitialScreenshotListener
 * callback in target (a(uri)), a failed save to its c(error).
 */
public final class c_2 implements i_2.SaveCallback {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSaved(Uri uri) {
        ((Jd.InitialScreenshotListener) target).a(uri);
    }

    @Override
    public void onFailed(Throwable error) {
        ((Jd.InitialScreenshotListener) target).c(error);
    }
}
