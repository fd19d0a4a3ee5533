/*
 * Receives the outcome of a screenshot attempt and starts the invocation through
 * ConditionalPropertyParcel.startInvocation. It passes the captured Uri, or null when capture
 * failed, together with the options stored in plugin. A separate static method copies the
 * registry's invokers into an Invoker list. Under a shared static lock, it schedules a
 * FabStateTask on the IO executor for the first FloatingButtonController it finds.
 */
package invocation;

import app.clicks.FloatingButtonController;
import app.clicks.Invoker;
import app.clicks.FabStateTask;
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

    /**
     * Static, so every call to dispatchToActivityListeners in the process scans the invoker list
     * under this one monitor.
     */
    public static final Object lock = new Object();

    public Object owner;
    /**
     * Held as Object and cast to d_2 each time an invocation is started.
     */
    public Object plugin;

    public ScreenshotCaptureListener(ConditionalPropertyParcel holder,
            d_2 options) {
        this.owner = holder;
        this.plugin = options;
    }

    public static void dispatchToActivityListeners() {
        // A null invokers field from the FeatureRegistry singleton leaves the list null, and
        // nothing is dispatched.
        AtomicReferenceArray listeners = (AtomicReferenceArray) FeatureRegistry.getInstance().invokers;
        Object[] elements;
        if (listeners == null) {
            elements = null;
        } else {
            // Each slot of the AtomicReferenceArray is copied into a typed Invoker array so
            // Arrays.asList can wrap it; empty slots stay null, and the instanceof check skips
            // them.
            elements = (Object[]) Array.newInstance(Invoker.class, listeners.length());
            for (int i = 0; i < listeners.length(); i++) {
                elements[i] = listeners.get(i);
            }
        }
        Invoker[] audioClickListeners = (Invoker[]) elements;

        List<Invoker> list = audioClickListeners != null ?
                Arrays.asList(audioClickListeners) :
                null;

        if (list != null) {
            // The first FloatingButtonController found gets one FabStateTask on the IO executor, then
            // the method returns, so later matches are never dispatched.
            synchronized (lock) {
                for (Invoker listener : list) {
                    if (listener instanceof FloatingButtonController) {
                        FloatingButtonController actionClickListener2 = (FloatingButtonController) listener;
                        IoExecutor.execute(new FabStateTask(actionClickListener2, 1));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onScreenshotFailed(Throwable th) {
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

    /**
     * Leaves owner and plugin null, so a callback on an instance built this way starts the
     * invocation with null options.
     */
    public ScreenshotCaptureListener() {}
}
