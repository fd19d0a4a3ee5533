/*
 * Forwards the platform's screen-capture callback to the invocation request listener held in the
 * registry's atomic reference, passing null, and logs under the IBG-Core tag when no listener is
 * set.
 */
package app.clicks;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import app.util.ErrorLogger;
import invocation.FeatureRegistry;
import invocation.InvocationRequestListener;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {


    /**
     * When this is null, screenshots are ignored without logging anything.
     */
    public final FeatureRegistry invocationHolder;

    public ScreenCaptureListener(FeatureRegistry invocationHolder) {
        this.invocationHolder = invocationHolder;
    }

    @Override
    public final void onScreenCaptured() {
        if (invocationHolder != null) {
            // Notify the registered invocation request listener, if any
            AtomicReference invocationRequestListenerImp = (AtomicReference)invocationHolder.listenerReference;
            if (invocationRequestListenerImp != null && invocationRequestListenerImp.get() != null) {
                ((InvocationRequestListener)invocationRequestListenerImp.get()).onInvocationRequested(null);
            } else {
                ErrorLogger.log("IBG-Core", "invocationRequestListenerImp == null ");
            }
        }
    }
}
