package invocation;

import app.clicks.ActionClickListener2;
import app.clicks.AudioClickListener;
import app.clicks.ListenerTask;
import app.concurrent2.IoExecutor;
import app.screenshot.ScreenshotCallback;
import app.util.ErrorLogger;

import android.net.Uri;

import com.instabug.library.core.plugin.d_2;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScreenshotCaptureListener implements ScreenshotCallback {

    public static final Object lock = new Object();

    /**
     * Only plugin is read in this class; it is cast to d_2 when the invocation starts.
     */
    public Object owner;
    public Object plugin;

    public ScreenshotCaptureListener(ConditionalPropertyParcel holder,
            d_2 options) {
        this.owner = holder;
        this.plugin = options;
    }

    public static void dispatchToActivityListeners() {
        AtomicReferenceArray listeners = (AtomicReferenceArray) IntEncoding.getInstance().listeners;
        Object[] elements;
        // With no listener array nothing is dispatched.
        if (listeners == null) {
            elements = null;
        } else {
            // The array is copied slot by slot into a typed array; a slot filled after its read is
            // missed, and unset slots stay null and fail the instanceof check.
            elements = (Object[]) Array.newInstance(AudioClickListener.class, listeners.length());
            for (int i = 0; i < listeners.length(); i++) {
                elements[i] = listeners.get(i);
            }
        }
        AudioClickListener[] audioClickListeners = (AudioClickListener[]) elements;

        List<AudioClickListener> list = audioClickListeners != null ?
                Arrays.asList(audioClickListeners) :
                null;

        if (list != null) {
            // The first ActionClickListener2 found gets one ListenerTask on the IO executor, then
            // the method returns, so later matches are never dispatched.
            synchronized (lock) {
                for (AudioClickListener listener : list) {
                    if (listener instanceof ActionClickListener2) {
                        ActionClickListener2 actionClickListener2 = (ActionClickListener2) listener;
                        IoExecutor.execute(new ListenerTask(actionClickListener2, 1));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onScreenshotFailed(Throwable th) {
        // th.getMessage() may be null, which then prints as "null" at the end of the log line.
        ErrorLogger.logDebug(
                "IBG-Core",
                "[InvocationRequestListenerImp#capturingScreenshotThenInvoke] Screenshot capturing failed with throwable."
                        + th.getMessage());

        // start the invocation without a screenshot
        ConditionalPropertyParcel.startInvocation((Uri) null, (d_2) plugin);
    }

    @Override
    public void onScreenshotCaptured(Uri img) {
        ErrorLogger.logDebug(
                "IBG-Core",
                "[InvocationRequestListenerImp#capturingScreenshotThenInvoke] Screenshot captured successfully.");

        // attach this screenshot then start invocation process
        ConditionalPropertyParcel.startInvocation(img, (d_2) plugin);
    }

    public ScreenshotCaptureListener() {}
}
