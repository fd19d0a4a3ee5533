/*
 * Per-thread values: a ThreadLocal whose initialValue builds the object chosen by kind the first
 * time each thread reads it. Values include an executor for the thread's looper, reusable graphics
 * objects, a date formatter and a frame-clock pairing.
 */
package app.tasks;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.lambda2.ColorResources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import app.util.AnimatorUtils;
import app.util.ViewBinder;

import app.threading.MainThreadHandler;

import app.net.NetUtil;

// Each kind supplies a different per-thread value.
public final class LocalValues extends ThreadLocal<Object> {
    public final int kind;

    public LocalValues(int i) {
        this.kind = i;
    }

    @Override
    public Object initialValue() {
        switch (this.kind) {
            case 0:
                // The main thread gets the shared main executor, other looper threads get one
                // bound to their own looper, and threads without a looper get null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return ViewBinder.mainExecutor();
                }
                if (Looper.myLooper() != null) {
                    return new MainHandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
            case 1:
                return new Random();
            case 2:
                return new PathMeasure();
            case 3:
                return new Path();
            case 4:
                return new Path();
            case 5:
                // Four zeroed floats, reused by each thread.
                return new float[4];
            case 6:
                return new StringBuilder("Picasso-");
            case 7:
                // Locale.US keeps day and month names in English; a per-thread copy is needed
                // because SimpleDateFormat is not thread-safe.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient, so out-of-range fields fail to parse instead of rolling over.
                format.setLenient(false);
                format.setTimeZone(NetUtil.timeZone);
                return format;
            case 8:
                // Reading the shared instance makes sure its class is initialised first.
                Object obj = ColorResources.mainDispatcher;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                ColorResources colorResources = new ColorResources(instance, MainThreadHandler.createHandler(myLooper));
                return AnimatorUtils.combine(colorResources, colorResources.frameClock);
            default:
                // Any other kind starts each thread at the Long zero.
                return 0L;
        }
    }
}
