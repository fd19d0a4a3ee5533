package screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import nj.l_2;
import nj.m_2;

import app.util.f0_2;
import app.util.l5_2;

/**
 * Capture that blocks on d() for a bitmap and hands the result or the error to the store.
 */
public final class RxCapture implements CaptureStrategy {

    public static final RxCapture INSTANCE = new RxCapture();

    @Override
    public void capture(Activity activity, ee.a_2 store) {
        Object calculateRes;
        try {
            // d() waits on the calling thread until the bitmap or a failure arrives.
            calculateRes = (Bitmap) Me.a_2.a(activity, cf.h_2.f).d();
        } catch (Throwable th) {
            calculateRes = f0_2.a(th);
        }
        if (m_2.a(calculateRes) != null) {
            l5_2.l("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable error = m_2.a(calculateRes);
        if (error != null) {
            store.b(error);
        }
        // A wrapped failure (l_2) becomes null, so y is called only with a real bitmap.
        Bitmap bitmap = (Bitmap) (calculateRes instanceof l_2 ? null : calculateRes);
        if (bitmap != null) {
            store.y(bitmap);
        }
    }
}
